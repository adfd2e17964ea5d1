/* Stand-in for RxPermissions 2 (com.tbruyelle.rxpermissions2): only the members the app calls. */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

/** Asks the platform for runtime permissions through a headless fragment of the activity. */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;

    public RxPermissions(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    /** Emits once whether all are granted: at once if they are, else after the user answered. */
    public Observable<Boolean> request(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return Observable.create(emitter -> {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
                    if (fragment == null) {
                        fragment = new RequestFragment();
                        manager.beginTransaction().add(fragment, TAG).commitNow();
                    }
                    fragment.emitter = emitter;
                    fragment.requestPermissions(permissions, 1);
                });
            }
        }
        return Observable.just(true);
    }

    /** Receives the platform's answer; an empty answer (request cancelled) counts as refused. */
    public static class RequestFragment extends Fragment {
        ObservableEmitter<Boolean> emitter;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (emitter != null) {
                emitter.onNext(granted);
                emitter.onComplete();
                emitter = null;
            }
        }
    }
}
