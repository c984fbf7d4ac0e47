/*
 * Starts one activity under Robolectric with native graphics, prints the texts its window and any
 * showing dialog display, and saves a PNG of what it draws. show() picks the class through
 * screenClass, which uses the launcher intent when the "screen" property is empty and uses
 * findInManifest for simple names. After setup it drains the main looper, walks the views depth
 * first with collectTexts, and passes both roots to writePng, which draws the dialog over the
 * dimmed window.
 */
package habittracker.todolist.tickit.daily.planner;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): creates App, launches the manifest's launcher activity, or
 * the activity named by -Dscreen, prints the texts that the screen shows and writes a PNG of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowScreen {

    @Test
    public void show() throws Exception {
        Class<? extends Activity> screen = screenClass(System.getProperty("screen", ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
        // Runs tasks posted during setup, so a dialog shown from such a task is found below.
        ShadowLooper.idleMainLooper();
        Activity activity = controller.get();

        List<String> texts = new ArrayList<>();
        View root = activity.getWindow().getDecorView();
        collectTexts(root, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog counts, and only while it is showing; a dismissed one adds
        // neither texts nor picture.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            // Marks where the dialog's texts begin in the printed output.
            texts.add("[dialog]");
            collectTexts(dialogRoot, texts);
        }
        System.out.println("== " + screen.getName());
        for (String text : texts) System.out.println(text);

        // The "png" property overrides the path; a relative path resolves against the working
        // directory.
        File png = new File(System.getProperty("png", "target/screen.png"));
        writePng(root, dialogRoot, png);
        System.out.println("== picture: " + png.getAbsolutePath());
    }

    /** The named activity of the manifest, else the launcher activity. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screenClass(String name) throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        if (name.isEmpty()) {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
            // With no launcher activity in the manifest the intent is null and this line throws.
            name = launch.getComponent().getClassName();
        } else if (!name.contains(".") || name.startsWith(".")) {
            name = findInManifest(pkg, name.startsWith(".") ? name.substring(1) : name);
        }
        return (Class<? extends Activity>) Class.forName(name);
    }

    private static String findInManifest(String pkg, String simpleName) throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (ActivityInfo info : pm.getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            // Matching on the dot keeps "Main" from picking "app.SubMain"; the first match in
            // manifest order wins.
            if (info.name.endsWith("." + simpleName)) return info.name;
        }
        throw new IllegalArgumentException("no activity " + simpleName + " in the manifest");
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not visible is skipped with its whole subtree, including children that
        // are visible themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are dropped; buttons are TextViews, so their labels are collected too.
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited in index order, so texts print in tree order.
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    private static void writePng(View root, View dialogRoot, File file) throws Exception {
        // Bitmap.createBitmap rejects a zero size, so a window that was never laid out still
        // yields a 1x1 picture.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base keeps transparent parts of the window from being saved as transparent
        // pixels.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialogRoot != null) {
            // Half-transparent black dims the window beneath the dialog.
            canvas.drawColor(0x80000000);
            canvas.save();
            // Centres the dialog's own decor view; restore undoes the shift.
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
