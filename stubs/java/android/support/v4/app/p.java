// Stand-in for the shortened support-library fragment manager name: carries support-v4 r7's FragmentManager.
package android.support.v4.app;

public class p {

    final FragmentManager manager;

    public p(FragmentManager manager) {
        this.manager = manager;
    }
}
