import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Window;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Clicks Menu's menu items on the Swing event thread and checks which panel fills the frame, how
 * many enemies each level starts, restart, keyboard focus and the about dialog. Menu.f,
 * Menu.startP and Menu.arena are static and shared by all tests, so close() stops the arena timer
 * and disposes the frame after each test.
 */
public class MenuTest {
	JFrame frame = new JFrame("Test");
	Menu menu = new Menu(frame);

	@After
	public void close() throws Exception {
		// Stops the game timer so a running game keeps no ticks going into the next test.
		Menu.arena.t.stop();
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	JMenuItem item(JFrame f, int menu, int item) {
		return f.getJMenuBar().getMenu(menu).getItem(item);
	}

	void click(int menu, int item) throws Exception {
		// Clicks on the event thread; invokeAndWait returns only after the click's handlers have
		// run.
		SwingUtilities.invokeAndWait(() -> item(frame, menu, item).doClick());
	}

	@Test
	public void startOpensTheWindowWithStartScreenAndMenus() throws Exception {
		// Main.main builds its own frame, found through Menu.f, so the test's frame is closed
		// first.
		frame.dispose();
		Main.main(new String[0]);
		frame = Menu.f;
		assertEquals("Ballerei Version 1.0", frame.getTitle());
		assertTrue(frame.isShowing());
		assertSame(frame.getContentPane(), Menu.startP.getParent());
		JMenuBar bar = frame.getJMenuBar();
		String texts = "";
		for (int m = 0; m < bar.getMenuCount(); m++) {
			texts += bar.getMenu(m).getText() + ":";
			for (int i = 0; i < bar.getMenu(m).getItemCount(); i++)
				texts += " " + item(frame, m, i).getText();
			texts += ";";
		}
		assertEquals("Spiel: Neustart Beenden;Schwierigkeit: leicht mittel schwer;Info: About;", texts);
	}

	@Test
	public void levelsStartAGameWithTwoThreeOrFourEnemies() throws Exception {
		// Menu items 0, 1 and 2 (leicht, mittel, schwer) must start 2, 3 and 4 enemies, each with
		// its timer running.
		for (int level = 0; level < 3; level++) {
			click(1, level);
			assertEquals(level + 2, Menu.arena.enemies.size());
			assertSame(frame.getContentPane(), Menu.arena.getParent());
			assertTrue(Menu.arena.t.isRunning());
		}
		// Lets the timer tick for 200 ms so the score can rise above zero.
		Thread.sleep(200);
		Menu.arena.t.stop();
		assertTrue(Menu.arena.currentpoints > 0);
		BufferedImage shot = new BufferedImage(700, 700, BufferedImage.TYPE_INT_RGB);
		// Paints the game into a 700×700 image, so the pixel at the player's centre can be read
		// without a visible window.
		SwingUtilities.invokeAndWait(() -> Menu.arena.paintComponent(shot.getGraphics()));
		Vertex centre = Menu.arena.player.getAbsolutePosition();
		assertEquals(new Color(40, 170, 60), new Color(shot.getRGB((int) centre.x, (int) centre.y)));
	}

	@Test
	public void restartWaitsForALevelThenRepeatsTheLast() throws Exception {
		// Neustart before any level is chosen must not put the arena into the frame.
		click(0, 0);
		assertNotSame(frame.getContentPane(), Menu.arena.getParent());
		click(1, 1);
		// Empties the field and sets game over, so the restart must refill 25 tiles, start
		// mittel's 3 enemies again and clear game over.
		Menu.arena.spielfeld.spielfeld.clear();
		Menu.arena.gameoverstatus = true;
		click(0, 0);
		assertSame(frame.getContentPane(), Menu.arena.getParent());
		assertEquals(3, Menu.arena.enemies.size());
		assertEquals(25, Menu.arena.spielfeld.spielfeld.size());
		assertFalse(Menu.arena.gameoverstatus);
	}

	@Test
	public void startedGameHoldsTheKeyboardFocus() throws Exception {
		// as a user does: the frame is shown, the menu opened, then leicht pressed
		SwingUtilities.invokeAndWait(() -> {
			frame.pack();
			frame.setVisible(true);
		});
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(() -> frame.getJMenuBar().getMenu(1).doClick());
		click(1, 0);
		// Polls for up to 5 seconds, since focus arrives on the event thread after the click.
		for (int i = 0; i < 50 && !Menu.arena.isFocusOwner(); i++)
			Thread.sleep(100);
		assertTrue(Menu.arena.isFocusOwner());
	}

	@Test
	public void aboutShowsItsDialog() throws Exception {
		// The click runs on its own thread, so the test thread stays free to find and close the
		// dialog while the click is under way.
		Thread pressing = new Thread(() -> item(frame, 2, 0).doClick());
		pressing.start();
		JDialog about = null;
		// Searches every window up to 50 times, 100 ms apart, for a shown JDialog with the about
		// title.
		for (int i = 0; i < 50 && about == null; i++) {
			Thread.sleep(100);
			for (Window w : Window.getWindows())
				if (w instanceof JDialog && w.isShowing() && "Über das Programm".equals(((JDialog) w).getTitle()))
					about = (JDialog) w;
		}
		assertNotNull(about);
		about.dispose();
		// After the dialog is disposed, the clicking thread must end within 5 seconds.
		pressing.join(5000);
		assertFalse(pressing.isAlive());
	}
}
