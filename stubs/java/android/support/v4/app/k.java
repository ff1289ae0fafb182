// Stand-in for the shortened support-library fragment name: hands on to support-v4 r7's Fragment.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class k extends Fragment {

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    public void r() {
        super.onResume();
    }

    @Override
    public void onResume() {
        r();
    }

    public void s() {
        super.onPause();
    }

    @Override
    public void onPause() {
        s();
    }

    public void t() {
        super.onDestroy();
    }

    @Override
    public void onDestroy() {
        t();
    }

    public void f() {
        super.onDestroyView();
    }

    @Override
    public void onDestroyView() {
        f();
    }

    public View q() {
        return getView();
    }

    public FragmentActivity h() {
        return getActivity();
    }

    public Context i() {
        return getActivity();
    }

    public Resources j() {
        return getResources();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }
}
