/*
 * Serves as the common base for the app's screens: onCreate inflates the subclass layout, binds
 * views, locks portrait, pads the title bar under the status bar, and then calls the subclass init
 * hook before it wires the shared title text and back button. The activity registers with the
 * default EventBus on create and unregisters on destroy. One loading dialog is created lazily and
 * reused. showFragment keeps one visible fragment by hiding the current one and then showing or
 * adding the next, tagged by class name. Helpers also build a request header map and read the
 * package version and device id.
 */
package com.ix365.ixyp.base;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ix365.ixyp.R;
import com.ix365.ixyp.bean.behavior.ShowDialog;
import com.ix365.ixyp.config.App;
import com.ix365.ixyp.widget.LoadingDialogImp;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * <br/>类描述:     Activity基类
 * <br/>功能详细描述
 */
public abstract class BaseActivity extends AppCompatActivity {

    private ShowDialog showDialogImp;
    private FragmentManager fragmentManager;
    public Fragment showFragment;
    private TextView title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass layout must be set before ButterKnife.bind, because binding looks up views
        // in the inflated content.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // Uses the decor view so initStatusBar can find title_bar anywhere in the subclass layout.
        // App.statusBarHeight has already been filled by App.onCreate at this point.
        initStatusBar(getWindow().getDecorView());
        fragmentManager = getSupportFragmentManager();
        // init runs before tv_title gets its text, before the back button is wired and before
        // EventBus registration, so subclass code here cannot rely on any of those.
        init();
        title = findViewById(R.id.tv_title);
        // Layouts without tv_title or bt_back simply skip that setup.
        if(title != null) {
            title.setText(getTitleName());
        }
        View view = findViewById(R.id.bt_back);
        if(view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Registration comes last, after init. EventBus rejects a subscriber that has no
        // @Subscribe method, and receiveExitEvent supplies one.
        registerEventBus();
    }

    protected abstract void init();

    protected abstract int getLayoutId();

    protected abstract String getTitleName();


    /**
     * Makes the title bar taller by the status bar height and pads its top by the same amount, so
     * its content sits below the status bar. Example: with title_bar_height at 48px and
     * statusBarHeight at 24, the height becomes 72 and the top padding grows by 24. This only runs
     * on KitKat and later, and each call adds another statusBarHeight to the existing top padding.
     */
    public void initStatusBar(View view) {
        if(Build.VERSION.SDK_INT  >= Build.VERSION_CODES.KITKAT) {
            View statusBar = view.findViewById(R.id.title_bar);
            if(statusBar != null) {
                ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
                float height = getResources().getDimension(R.dimen.title_bar_height);
                // getDimension returns pixels as a float, and the sum is truncated to an int.
                layoutParams.height =  (int) (App.statusBarHeight + height);
                statusBar.setPadding(statusBar.getPaddingLeft(), statusBar.getPaddingTop() + App.statusBarHeight, statusBar.getPaddingRight(), statusBar.getPaddingBottom());
            }
        }
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    /**
     * Creates the LoadingDialogImp on first use and reuses it afterwards. dismissDialog does
     * nothing until showDialog has run once.
     */
    public void showDialog() {
        if (showDialogImp == null) {
            showDialogImp = new LoadingDialogImp(this);
        }
        showDialogImp.showDialog();
    }

    public void dismissDialog() {
        if (showDialogImp != null) {
            showDialogImp.dismissDialog();
        }
    }

    /**
     * Fragments are keyed by class name, so at most one instance per class is kept. Example: pass
     * instance A of a class, and it is added. Later pass a new instance B of the same class, and B
     * is ignored while A is shown again and stored in showFragment.
     */
    public void showFragment(Fragment fragment, int containerViewId) {

        String name = fragment.getClass().getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides whatever was last shown through this method, even when it is the fragment about to
        // be shown again. The show in the same transaction then makes it visible.
        if (showFragment != null) {
            transaction.hide(showFragment);
        }
        // The tag lookup is not limited to one container, so containerViewId is used only when
        // adding.
        Fragment tempFragment = fragmentManager.findFragmentByTag(name);
        if (tempFragment != null) {
            transaction.show(tempFragment);
            fragment = tempFragment;
        } else {
            transaction.add(containerViewId, fragment, fragment.getClass().getName());
        }
        showFragment = fragment;
        // commit schedules the transaction rather than running it at once, yet showFragment is
        // already updated. Committing after the activity state is saved throws.
        transaction.commit();
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // Unregisters only if registered, so a subscriber that was never registered is left alone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Releases the dialog, which holds a reference to this activity.
        showDialogImp = null;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    /**
     * Accepts events of any type as Object, which gives EventBus a subscriber method to register.
     * The body does nothing.
     */
    @Subscribe
    public void receiveExitEvent(Object event) {
    }

    /**
     * 友拼请求头
     * @return
     */
    public Map<String,String> headerForYP(){
        // Builds a new map on each call with the single deviceMark entry, so callers can add
        // headers without affecting others.
        Map<String,String> map = new HashMap<String,String>();
        map.put("deviceMark","Independent");
        return map;
    }


    /**
     * 获取版本名
     *
     * @return String
     */
    public String getVersionName() {
        // Stays null if the package lookup fails; getVersionCode returns 0 in the same case.
        String versionName = null;
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * 获取版本号
     *
     * @return int
     */
    public int getVersionCode() {
        int versionCode = 0;
        PackageManager packageManager = getPackageManager();

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }
    /**
     * 获取设备id
     */
    public String getTelephonyDeviceId(){
        // getDeviceId requires the READ_PHONE_STATE permission.
        TelephonyManager tm=(TelephonyManager)this.getSystemService(this.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

}
