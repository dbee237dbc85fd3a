/*
 * Stand-in for the RxPermissions library's RxPermissions (not available here): asks the user for
 * runtime permissions from a FragmentActivity and gives the answer as an RxJava 2
 * Observable<Boolean>: true when every asked permission is granted, false otherwise. Permissions
 * already held (and every permission before Android 6) give true at once without a dialog. The
 * request is made when the Observable is subscribed, through a small headless support Fragment
 * added to the activity, so the system's answer comes back to this class and not to the
 * activity's own onRequestPermissionsResult. b(...) is the short name the app also uses for
 * request(...).
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private static final String FRAGMENT_TAG = "rx_permissions_stand_in";

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    /** Asks for all the permissions; emits one Boolean (all granted or not), then completes. */
    public Observable<Boolean> request(final String... permissions) {
        return Observable.create(emitter -> {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ask(permissions, emitter);
            } else {
                new Handler(Looper.getMainLooper()).post(() -> ask(permissions, emitter));
            }
        });
    }

    /** Same as request(permissions). */
    public Observable<Boolean> b(String... permissions) {
        return request(permissions);
    }

    /** Whether the permission is already held. */
    public boolean isGranted(String permission) {
        return allGranted(new String[]{permission});
    }

    private void ask(String[] permissions, ObservableEmitter<Boolean> emitter) {
        if (emitter.isDisposed()) {
            return;
        }
        if (permissions == null || permissions.length == 0 || allGranted(permissions)) {
            emitter.onNext(true);
            emitter.onComplete();
            return;
        }
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // No screen to ask from (or nothing to ask before Android 6): not granted.
            emitter.onNext(false);
            emitter.onComplete();
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        }
        fragment.ask(permissions, granted -> {
            if (!emitter.isDisposed()) {
                emitter.onNext(granted);
                emitter.onComplete();
            }
        });
    }

    private boolean allGranted(String[] permissions) {
        if (activity == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    interface Answer {
        void onAnswer(boolean allGranted);
    }

    /**
     * Headless fragment that sends the system permission dialog and receives its result. Public
     * with a no-argument constructor so the fragment manager can re-create it.
     */
    public static class PermissionFragment extends Fragment {
        private final SparseArray<Answer> pending = new SparseArray<>();
        private int nextCode = 1;

        public PermissionFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
        }

        void ask(String[] permissions, Answer answer) {
            // Fragment request codes must fit in 16 bits; a small rolling number is plenty.
            int code = nextCode;
            nextCode = nextCode >= 0xFF ? 1 : nextCode + 1;
            pending.put(code, answer);
            requestPermissions(permissions, code);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            Answer answer = pending.get(requestCode);
            if (answer == null) {
                return;
            }
            pending.remove(requestCode);
            // An empty result means the request was interrupted: treat it as refused.
            boolean granted = grantResults.length > 0;
            for (int r : grantResults) {
                if (r != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            answer.onAnswer(granted);
        }
    }
}
