package kim;

import java.awt.Button;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * Drives windows as a user would, and starts programs as the README does. It runs in the
 * programs that tests start too, so it does not use JUnit.
 */
public class Gui {

	/** All components of a type in a container, in the order they were added. */
	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child)) found.add(type.cast(child));
			if (child instanceof Container) found.addAll(all((Container) child, type));
		}
		return found;
	}

	public static Button button(Container c, String label) {
		for (Button b : all(c, Button.class)) if (b.getLabel().equals(label)) return b;
		throw new AssertionError("no button " + label);
	}

	/** Presses an AWT button: its action event goes to its listeners, or up the old event chain. */
	public static void press(Button b) {
		b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand()));
	}

	public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) Thread.sleep(50);
		if (!condition.getAsBoolean()) throw new AssertionError("timed out");
	}

	/** Waits for a showing window of the type. */
	public static <T extends Window> T window(Class<T> type) throws InterruptedException {
		List<T> found = new ArrayList<>();
		waitUntil(() -> {
			for (Window w : Window.getWindows()) if (type.isInstance(w) && w.isShowing()) found.add(type.cast(w));
			return !found.isEmpty();
		});
		return found.get(0);
	}

	/** Shows a modal window from another thread, as its caller's user would see it. */
	@SuppressWarnings("deprecation")
	public static Thread show(Window w) throws InterruptedException {
		Thread t = new Thread(w::show);
		t.start();
		waitUntil(w::isShowing);
		return t;
	}

	/** Runs a program's main from target/classes, in dir, and returns what it printed. */
	public static String run(File dir, String... args) throws Exception {
		String classes = System.getProperty("user.dir");
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
				"-cp", classes + File.pathSeparator + new File(classes, "../test-classes")));
		command.addAll(List.of(args));
		File out = File.createTempFile("run", ".txt");
		Process p = new ProcessBuilder(command).directory(dir).redirectErrorStream(true).redirectOutput(out).start();
		boolean ended = p.waitFor(60, TimeUnit.SECONDS);
		p.destroyForcibly();
		String printed = Files.readString(out.toPath());
		if (!ended) throw new AssertionError(printed);
		return printed;
	}
}
