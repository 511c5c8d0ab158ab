/*
 * Drives the whole app through one scripted session instead of testing units: start sets up the
 * backend, run walks through splash, login and home, and the helpers carry out each step.
 * Robolectric's main looper moves only when idle or waitFor advance it. Intents the app starts are
 * taken from the shadows and built into activities by controller, so the test itself starts each
 * screen in place of the system.
 */
package com.lorranex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lorranex.config.AppSettings;
import com.lorranex.config2.UserSession;
import com.lorranex.ui.main.MainActivity;
import com.lorranex.ui.splash.SplashActivity;
import com.lorranex.ui.user.UserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.BackendServer;

/**
 * The start: the replacement backend on 127.0.0.1 and the app in Robolectric from its launcher
 * activity, used as a person would (README, "Start"). Each screen it reaches is printed with its
 * visible texts and drawn to target/start/NN-Screen.png.
 * Run: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w1280dp-h800dp-land")
public class Start {
    /**
     * Both storage permissions are granted to the application and passed back as the result when
     * splash asks for them.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private final File out = new File("target/start");
    /**
     * Counts pictures so their files sort in the order they were taken: the third is "03-" plus
     * the activity's name.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        // baseUrl is set before the first activity is built, so every request the app makes goes
        // to this server.
        AppSettings.baseUrl = server.baseUrl();
        System.out.println("backend: " + server.baseUrl());
        out.mkdirs();
        try {
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        // setup() takes splash through create, start, resume and visible, as a launch would.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)).setup();
        waitFor("the splash image", () -> splash.get().binding.ivSplash.getDrawable() != null);
        show(splash.get(), "launch");
        // Splash asks only when it lacks the permissions, and since no system dialog exists here,
        // the grant is given and the result delivered by hand with request code 1 and both
        // granted.
        if (shadowOf(splash.get()).getLastRequestedPermission() != null) {
            System.out.println("-> grant the storage permission");
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
            splash.get().onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        }
        // Splash leads either to login or to home; when it is login, the login is completed and
        // the screen it opens is taken as home.
        Intent next = nextScreen(splash.get());
        Activity screen = open(next);
        if (screen instanceof UserActivity) screen = logIn((UserActivity) screen, null);
        MainActivity home = (MainActivity) screen;
        waitFor("the home menus", () -> home.binding.menuList.getAdapter().getItemCount() > 0);
        // The first offer is accepted so the offline images download once, and later offers are
        // declined.
        answerOffer(home, "home", true);
        // Without a session at this point, home was reached without a login, so login is opened
        // from the user icon for a result that goes back to home.
        if (UserSession.SessionHolder.getInstance().userInfo == null) {
            System.out.println("-> tap the user icon to log in");
            home.binding.userImage.performClick();
            Intent login = nextScreen(home);
            logIn((UserActivity) open(login), home);
            answerOffer(home, "home, logged in", false);
        }

        RecyclerView menus = home.binding.menuList;
        for (int i = 0; i < menus.getAdapter().getItemCount(); i++) {
            final int position = i;
            // Only rows already laid out have a holder to read a name from, and the others are
            // named by their index.
            TextView name = menus.findViewHolderForAdapterPosition(i) == null ? null
                    : (TextView) menus.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name);
            visit(home, "menu " + (name == null ? String.valueOf(i) : name.getText()), () -> {
                // The holder may appear only after layout catches up, so it is waited for inside
                // each tap, and position is a final copy of i for the lambdas.
                waitFor("home's menu " + position, () -> menus.findViewHolderForAdapterPosition(position) != null);
                menus.findViewHolderForAdapterPosition(position).itemView.performClick();
            });
        }
        visit(home, "the user icon", () -> home.binding.userImage.performClick());
        visit(home, "the search icon", () -> home.binding.searchImage.performClick());
        visit(home, "the message icon", () -> home.binding.messageImage.performClick());
        visit(home, "the more icon", () -> home.binding.moreImage.performClick());
        System.out.println("-> tap the refresh icon");
        // Refreshing syncs home's data again, which ends in another offer, declined this time.
        home.binding.updateImage.performClick();
        answerOffer(home, "home, refreshed", false);
    }

    /** Answers the offer of the offline images that ends each sync of home's data: downloads them, or not now. */
    private void answerOffer(MainActivity home, String what, boolean download) {
        waitFor("the offline images offer", () -> offer() != null);
        show(home, what);
        System.out.println("-> tap " + (download ? "立刻下载" : "暂不"));
        offer().getButton(download ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
        // The pause lets the offer close and any follow-up dialog appear before the check below.
        idle(300);
        if (!download) return;
        // Accepting may bring up a second confirmation off Wi-Fi; it is taken only while it is
        // showing, so the closed offer is never mistaken for it.
        AlertDialog offWifi = ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
        if (offWifi != null) {
            show(home, "not on Wi-Fi");
            System.out.println("-> tap 马上同步");
            offWifi.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // Waits for the completion toast's text, for at most waitFor's 20 seconds.
        waitFor("the offline images", () -> "更新完成".equals(ShadowToast.getTextOfLatestToast()));
        show(home, "offline images downloaded");
    }

    /** Home's offer of the offline images, while it shows. */
    private static AlertDialog offer() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The offer is told apart from other alert dialogs by its positive button's text, and
        // contentEquals compares it with the CharSequence the button holds.
        return dialog instanceof AlertDialog && dialog.isShowing()
                && "立刻下载".contentEquals(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText()) ? (AlertDialog) dialog : null;
    }

    /** Logs in with the seed shop owner; a login opened for a result hands it back to home. */
    private Activity logIn(UserActivity user, Activity caller) {
        System.out.println("-> log in as 13800000001");
        user.binding.etAccount.setText("13800000001");
        user.binding.etPassword.setText("admin123");
        // The box is clicked only when unchecked, since a click toggles it and would uncheck a box
        // that is already checked.
        if (!user.binding.cbAgreement.isChecked()) user.binding.cbAgreement.performClick();
        show(user, "login");
        // findButton skips CompoundButtons, which are Buttons too, so the agreement checkbox
        // cannot match the login text.
        findButton(user.binding.etAccount.getRootView().findViewById(R.id.ll_login), "登录").performClick();
        waitFor("the login", user::isFinishing);
        if (caller != null) {
            // The intent home recorded for the result is taken from its shadow, and login's result
            // code is delivered to home as the system would on return.
            shadowOf(caller).receiveResult(shadowOf(caller).getNextStartedActivityForResult().intent, shadowOf(user).getResultCode(), null);
            return caller;
        }
        return open(nextScreen(user));
    }

    /** Opens a screen from home, shows it, then goes back as a user would. */
    private void visit(MainActivity home, String what, Runnable tap) {
        // A pending offer is declined first, so each visit starts from home with no dialog over
        // it.
        if (offer() != null) answerOffer(home, "home", false);
        System.out.println("-> tap " + what);
        try {
            Intent intent = null;
            // The tap is repeated until home records a started activity, at most 50 times with 300
            // ms of looper time after each, about 15 seconds in all.
            for (int tries = 0; tries < 50 && intent == null; tries++) {
                tap.run();
                idle(300);
                intent = shadowOf(home).getNextStartedActivity();
            }
            if (intent == null) {
                System.out.println("   (no screen opened)");
                return;
            }
            // The started activity is built and run up to resumed so that it can be pictured.
            ActivityController<? extends Activity> controller = controller(intent);
            show(controller.get(), what);
            controller.get().onBackPressed();
            idle(300);
            // Back may close only something inside the screen, so a result goes to home and the
            // activity is torn down only when it is finishing.
            if (controller.get().isFinishing()) {
                shadowOf(home).receiveResult(intent, shadowOf(controller.get()).getResultCode(), null);
                controller.pause().stop().destroy();
            }
            idle(500);
        } catch (Throwable t) {
            System.out.println("   FAILED: " + t);
        }
    }

    private Intent nextScreen(Activity activity) {
        waitFor("the next screen", () -> {
            // peek leaves the intent queued, so the getNextStartedActivity at the end returns this
            // same one.
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // the permission request is a system screen, not one of the app's
            if (next != null && next.getComponent() == null) shadowOf(activity).getNextStartedActivity();
            return next != null && next.getComponent() != null;
        });
        return shadowOf(activity).getNextStartedActivity();
    }

    private Activity open(Intent intent) {
        return controller(intent).get();
    }

    @SuppressWarnings("unchecked")
    private ActivityController<? extends Activity> controller(Intent intent) {
        try {
            // Only explicit intents work here: the class named in the component is loaded and set
            // up like any launched activity.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Prints the screen's activity and visible texts, and saves its picture. */
    private void show(Activity activity, String what) {
        // 1.5 s of looper time lets loading and animations settle before the texts and picture are
        // taken.
        idle(1500);
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        // A dialog has its own window outside the activity's decor view, so it is collected and
        // pictured separately.
        Dialog dialog = ShadowDialog.getLatestDialog();
        String name = String.format("%02d-%s", ++shots, activity.getClass().getSimpleName());
        System.out.println("== " + activity.getClass().getName() + " (" + what + "), " + save(decor, name));
        System.out.println("   " + String.join(" | ", texts));
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   dialog: " + String.join(" | ", dialogTexts) + ", " + save(dialog.getWindow().getDecorView(), name + "-dialog"));
        }
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view skips its whole subtree.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText();
            // An empty field shows its hint in brackets, such as "[hint]", so blank inputs still
            // appear in the output.
            if (shown.length() == 0 && text instanceof EditText && text.getHint() != null) shown = "[" + text.getHint() + "]";
            // Newlines become spaces so each screen prints on a single line.
            if (shown.length() > 0) texts.add(shown.toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    private String save(View view, String name) {
        int width = view.getWidth(), height = view.getHeight();
        // A view that is not yet laid out has zero size, so it is measured and laid out at the
        // screen's size to give something to draw.
        if (width == 0 || height == 0) {
            width = view.getResources().getDisplayMetrics().widthPixels;
            height = view.getResources().getDisplayMetrics().heightPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLACK);
        view.draw(new Canvas(bitmap));
        File file = new File(out, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } catch (Exception e) {
            // A failed write returns the error text in place of the path, and show prints it.
            return "no picture: " + e;
        }
        return file.getPath();
    }

    private static TextView findButton(View view, String text) {
        // Searches depth-first; the first matching Button wins, and null is returned when none
        // matches.
        if (view instanceof Button && !(view instanceof CompoundButton) && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findButton(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets replies arrive and the main looper's clock run for about that many milliseconds. */
    private static void idle(long millis) {
        // Each 100 ms step of looper time also sleeps 40 ms of real time so network threads can
        // reply and post back; idle(150) runs two steps, 200 ms in all, because the loop rounds
        // up.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private static void waitFor(String what, BooleanSupplier done) {
        // The limit is 20 seconds of wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 20_000;
        // The condition is checked before any idling, so one that is already true returns at once.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle(100);
        }
    }
}
