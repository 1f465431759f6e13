/*
 * Drives an Arena game by hand. Before each test, the game has no enemies and a stopped timer, so
 * each tick happens only when a test calls actionPerformed(null). Tests add enemies, set positions
 * and speeds, or send key events straight to the arena's key listeners. They then check speeds,
 * positions, tiles, points, game over and the timer.
 */
import static org.junit.Assert.*;

import java.awt.MediaTracker;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

public class ArenaTest {
	Arena arena = new Arena();

	/** A game without enemies whose timer is stopped, so the test calls each tick itself. */
	@Before
	public void stoppedGame() throws Exception {
		arena.init(0);
		arena.t.stop();
		// Waits until every event already queued on the Swing event thread has run, so the test's
		// own calls start after them.
		SwingUtilities.invokeAndWait(() -> {});
	}

	Enemy addEnemy(double x, double y, double mx, double my) {
		// The enemy is built with this arena, so its checks and rebounds run against this game's
		// player and tiles.
		Enemy e = new Enemy(new Vertex(x, y), arena, new Vertex(mx, my), 60);
		arena.enemies.add(e);
		return e;
	}

	void press(int key) {
		// Hands a KEY_PRESSED event directly to each registered listener, so the test needs
		// neither keyboard focus nor the event queue.
		for (KeyListener l : arena.getKeyListeners())
			l.keyPressed(new KeyEvent(arena, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void newGameStartsWithNoEnemyOnThePlayerOrAnother() throws Exception {
		// Builds 30 fresh four-enemy games and checks the placement rule on every one of them.
		for (int n = 0; n < 30; n++) {
			arena.init(4);
			// Stops the timer so no enemy moves between placement and the checks below.
			arena.t.stop();
			assertEquals(4, arena.enemies.size());
			// Checked only once all pictures are loaded, so touches uses the real radius.
			MediaTracker tracker = new MediaTracker(arena);
			tracker.addImage(arena.player.img, 0);
			for (Enemy e : arena.enemies)
				tracker.addImage(e.img, 0);
			tracker.waitForAll();
			for (int i = 0; i < 4; i++) {
				assertFalse(arena.enemies.get(i).touches(arena.player));
				for (int j = i + 1; j < 4; j++)
					assertFalse(arena.enemies.get(i).touches(arena.enemies.get(j)));
			}
		}
	}

	@Test
	public void fieldHoldsTwentyFiveTilesAtDifferentPlaces() {
		Set<String> places = new HashSet<String>();
		// Each tile's place becomes an "x,y" string, so 25 entries in the set means no two tiles
		// share a place.
		for (ImageObj tile : new Spielfeld(arena).spielfeld)
			places.add(tile.position.x + "," + tile.position.y);
		assertEquals(25, places.size());
		assertEquals(25, arena.spielfeld.spielfeld.size());
	}

	@Test
	public void enemiesBounceOffTheWalls() {
		// Each enemy starts just past one wall and moves outward. One tick must turn its speed
		// inward: left goes from x=-1 to x=4, and right goes from x=641 to x=636.
		Enemy left = addEnemy(-1, 100, -3, 0), top = addEnemy(200, -1, 0, -3);
		Enemy right = addEnemy(641, 300, 3, 0), bottom = addEnemy(400, 641, 0, 3);
		arena.actionPerformed(null);
		assertEquals(3, left.move.x, 0);
		assertEquals(4, left.position.x, 0);
		assertEquals(3, top.move.y, 0);
		assertEquals(-3, right.move.x, 0);
		assertEquals(636, right.position.x, 0);
		assertEquals(-3, bottom.move.y, 0);
	}

	@Test
	public void enemiesThatMeetSwapSpeeds() {
		// The centres are 50 apart and moving together, close enough to touch by BallTest's
		// 60-pixel case. After one tick the speeds are swapped and the two no longer touch.
		Enemy a = addEnemy(100, 100, 3, 0), b = addEnemy(150, 100, -3, 0);
		arena.actionPerformed(null);
		assertEquals(-3, a.move.x, 0);
		assertEquals(3, b.move.x, 0);
		assertFalse(a.touches(b));
	}

	@Test
	public void hitBouncesAndRemovesOnlyATileThePlayerIsNotOn() {
		// Index 12 is the tile under the player's start, as the next assert checks, and index 0 is
		// a tile away from it.
		ImageObj under = arena.spielfeld.spielfeld.get(12), other = arena.spielfeld.spielfeld.get(0);
		assertTrue(arena.player.touchesFieldElement(under.position));
		arena.spielfeld.spielfeld.retainAll(List.of(under, other));
		// Placed against the player and moving left. After the tick the enemy runs right at 3, the
		// player gets -1.5, and tile 0 is gone.
		Enemy e = addEnemy(375, 315, -3, 0);
		arena.actionPerformed(null);
		assertEquals(3, e.move.x, 0);
		assertEquals(-1.5, arena.player.move.x, 0);
		assertEquals(List.of(under), arena.spielfeld.spielfeld);
		// every tile left is under the player: a hit removes none
		e.position.x = 370;
		e.move.x = -3;
		arena.actionPerformed(null);
		assertEquals(1, arena.spielfeld.spielfeld.size());
		assertFalse(arena.gameoverstatus);
		// Two ticks have run in this test, and the score reads 2.
		assertEquals(2, arena.currentpoints);
	}

	@Test
	public void gameEndsWhenThePlayerLeavesTheTiles() throws Exception {
		// A still enemy far from the player, so no hit happens during the tick.
		addEnemy(600, 600, 0, 0);
		arena.player.position.x = 0;
		// The timer is started and the tick runs on the event thread, so the assert can see that
		// game over stops the timer.
		SwingUtilities.invokeAndWait(() -> {
			arena.t.start();
			arena.actionPerformed(null);
		});
		assertTrue(arena.gameoverstatus);
		assertFalse(arena.t.isRunning());
	}

	@Test
	public void arrowKeysStepTheSpeedWithinTwo() {
		// Three presses each way already hit the bound: y stops at -2 and x at 2. Five presses the
		// other way reach 2 and -2, and one more LEFT keeps -2.
		for (int i = 0; i < 3; i++) {
			press(KeyEvent.VK_UP);
			press(KeyEvent.VK_RIGHT);
		}
		assertEquals(-2, arena.player.move.y, 0);
		assertEquals(2, arena.player.move.x, 0);
		for (int i = 0; i < 5; i++) {
			press(KeyEvent.VK_DOWN);
			press(KeyEvent.VK_LEFT);
		}
		assertEquals(2, arena.player.move.y, 0);
		assertEquals(-2, arena.player.move.x, 0);
		press(KeyEvent.VK_LEFT);
		assertEquals(-2, arena.player.move.x, 0);
	}

	@Test
	public void pausesWithPButNotAfterGameOver() {
		// The timer is stopped after setup, so the first P starts it and the second stops it
		// again.
		press(KeyEvent.VK_P);
		assertTrue(arena.t.isRunning());
		press(KeyEvent.VK_P);
		assertFalse(arena.t.isRunning());
		arena.gameoverstatus = true;
		press(KeyEvent.VK_P);
		assertFalse(arena.t.isRunning());
	}

	@Test
	public void soundErrorIsPrintedAndTheGameGoesOn() {
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		PrintStream old = System.err;
		// The original System.err is put back in finally, even if play throws, so later tests
		// print normally.
		System.setErr(new PrintStream(err, true));
		try {
			// A PNG is neither MIDI nor sampled sound, so playing it fails. The game must print
			// the error instead of throwing.
			new AudioObject("kachel.png").play();
		} finally {
			System.setErr(old);
		}
		assertTrue(err.toString().contains("Fehler bei der Soundausgabe"));
	}
}
