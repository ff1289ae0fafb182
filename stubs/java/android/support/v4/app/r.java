// Stand-in for the shortened support-library fragment pager adapter: hands on to support-v4 r7's FragmentStatePagerAdapter.
package android.support.v4.app;

public abstract class r extends FragmentStatePagerAdapter {

    public r(p fm) {
        super(fm.manager);
    }

    public abstract k a(int position);

    public abstract int b();

    @Override
    public Fragment getItem(int position) {
        return a(position);
    }

    @Override
    public int getCount() {
        return b();
    }
}
