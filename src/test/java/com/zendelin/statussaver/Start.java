/*
 * Launches the app from its launcher activity and follows each activity in its own package that it
 * starts. Before moving on it prints the visible texts of each screen, and it saves a PNG of the
 * last one. Optional sample media named by the samples property are copied into the WhatsApp
 * status folder first, so list screens have content. The loop advances the main looper 100 ms per
 * step while sleeping in real time so background threads progress.
 */
package com.zendelin.statussaver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.saving.StatusSource;
import app.util.FileUtils;

import com.zendelin.statussaver.ui.setup.SetupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Starts the app the way its host does: mvn -B test -Dtest=Start [-Dsamples=FOLDER]
 * Prints each screen reached with its visible texts; writes target/screenshot.png of the last one.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase {

    @Test
    public void start() throws Exception {
        String samples = System.getProperty("samples");
        // listFiles gives null for a missing path or a non-folder, which skips the copy just as an
        // absent property does.
        File[] files = samples == null ? null : new File(samples).listFiles();
        if (files != null) {
            File folder = FileUtils.toExternalStorageFile(StatusSource.WHATS_APP.getStatusFolder());
            folder.mkdirs();
            for (File file : files) {
                // Case-insensitive match on the whole name, so photo.JPG is copied and notes.txt
                // or a name without an extension is not.
                if (file.getName().matches("(?i).*\\.(jpe?g|png|gif|webp|mp4|3gp|mkv|webm)")) {
                    Files.copy(file.toPath(), new File(folder, file.getName()).toPath());
                }
            }
        }
        // Permissions are granted before launch, so the first screens see storage access already
        // given.
        grantStoragePermissions();

        // Resolves the launcher entry as a home screen would, MAIN plus LAUNCHER limited to this
        // package, and makes the first match the explicit component.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo launcher = app().getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app(), launcher.activityInfo.name);
        Activity screen = show(launch);
        // 150 steps of 100 ms give 15 s of looper time; the 10 ms real sleeps are separate from
        // it.
        for (int step = 0; step < 150; step++) { // at most 15 s of the main looper's time
            Thread.sleep(10); // lets the app's background threads run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Only activities in the app's own package are followed; intents without a component
            // or for other packages are ignored.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                // Prints the texts of the screen being left before the next one is built.
                printTexts(screen.getWindow().getDecorView());
                screen = show(next);
                if (screen instanceof SetupActivity) { // taps "Grant permission" once, as a user would
                    screen.findViewById(R.id.reviewPermissionsButton).performClick();
                }
            }
        }
        printTexts(screen.getWindow().getDecorView());
        // The decor view has its size from setup's layout pass; it is drawn into a full-colour
        // bitmap of that size.
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory the test runs in.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screenshot.png");
    }

    private static Activity show(Intent intent) throws ClassNotFoundException {
        // Builds the class named in the intent's component and passes the intent so the activity
        // sees its extras; asSubclass throws ClassCastException if that class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity screen = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("screen: " + type.getName());
        return screen;
    }

    private static void printTexts(View view) {
        // Prints only non-empty texts that are shown, meaning the view and all its ancestors are
        // visible; hidden groups are still walked but their children fail isShown.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
