/*
 * Stand-in for the RxPermissions library (not served by the registry): asks for runtime
 * permissions through a headless fragment of the activity and reports what was granted.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.PublishSubject;

/**
 * requestEachCombined checks each permission on subscribe and, if any is missing, asks through one
 * headless fragment kept under the tag; that fragment's subject hands its single answer to the
 * request waiting on it with take(1), and ensure runs this once for every upstream item.
 */
public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private final FragmentActivity activity;
    private boolean logging;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** Each item upstream becomes true when all the permissions are granted, else false. */
    public <T> ObservableTransformer<T, Boolean> ensure(final String... permissions) {
        return upstream -> upstream.flatMap(o -> requestEachCombined(permissions).map(p -> p.granted));
    }

    /** One answer for all the permissions together. */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                }
            }
            String name = join(permissions);
            if (missing.isEmpty()) {
                log("granted " + name);
                return Observable.just(new Permission(name, true, false));
            }
            log("requesting " + missing);
            return fragment().request(missing.toArray(new String[0])).map(granted -> {
                boolean rationale = false;
                if (!granted) {
                    for (String p : missing) {
                        rationale |= activity.shouldShowRequestPermissionRationale(p);
                    }
                }
                return new Permission(name, granted, rationale);
            });
        });
    }

    private static String join(String[] permissions) {
        StringBuilder sb = new StringBuilder();
        for (String p : permissions) {
            if (sb.length() > 0) sb.append(", ");
            sb.append(p);
        }
        return sb.toString();
    }

    private void log(String msg) {
        if (logging) Log.d(TAG, msg);
    }

    private RequestFragment fragment() {
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment f = (RequestFragment) fm.findFragmentByTag(TAG);
        if (f == null) {
            f = new RequestFragment();
            fm.beginTransaction().add(f, TAG).commitNow();
        }
        return f;
    }

    /** Receives the activity's answer to a request. */
    public static class RequestFragment extends Fragment {
        private static final int REQUEST = 42;
        private final PublishSubject<Boolean> answer = PublishSubject.create();

        Observable<Boolean> request(String[] permissions) {
            Observable<Boolean> result = answer.take(1);
            requestPermissions(permissions, REQUEST);
            return result;
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST) return;
            boolean all = true;
            for (int r : grantResults) all &= r == PackageManager.PERMISSION_GRANTED;
            answer.onNext(all);
        }
    }
}
