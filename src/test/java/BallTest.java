/*
 * Checks the contact tests and rebound rules of Enemy and Player directly, on objects built
 * without an arena. Each test traces exact distances or speeds through a single call.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class BallTest {

	static Enemy enemy(double x, double y, double mx, double my) {
		return new Enemy(new Vertex(x, y), null, new Vertex(mx, my), 60);
	}

	@Test
	public void touchesCountsTouchingEdgesOfTheCircles() {
		// The points (0,0) and (36,48) are exactly 60 apart and count as touching; 60.5 apart does
		// not.
		assertTrue(enemy(0, 0, 0, 0).touches(enemy(36, 48, 0, 0)));
		assertFalse(enemy(0, 0, 0, 0).touches(enemy(60.5, 0, 0, 0)));
	}

	@Test
	public void touchesFieldElementTakesTheCentreAndTheTileEdges() {
		Vertex tile = new Vertex(100, 100);
		// The bounds are inclusive: for a tile at (100,100), the enemies at 70,70 and 140,140
		// touch it, while 140.5 and 69.5 fall outside.
		assertTrue(enemy(70, 70, 0, 0).touchesFieldElement(tile));
		assertTrue(enemy(140, 140, 0, 0).touchesFieldElement(tile));
		assertFalse(enemy(140.5, 100, 0, 0).touchesFieldElement(tile));
		assertFalse(enemy(100, 69.5, 0, 0).touchesFieldElement(tile));
	}

	@Test
	public void enemiesSwapSpeedsAndStepApart() {
		Enemy a = enemy(100, 100, 3, 1), b = enemy(150, 100, -3, 2);
		// The two swap whole speed vectors, so a gets (-3,2) and b gets (3,1).
		a.rebound(b);
		assertEquals(-3, a.move.x, 0);
		assertEquals(2, a.move.y, 0);
		assertEquals(3, b.move.x, 0);
		assertEquals(1, b.move.y, 0);
		// one step each, then a goes 2 px left and b 2 px up
		assertEquals(95, a.position.x, 0);
		assertEquals(153, b.position.x, 0);
		assertEquals(99, b.position.y, 0);
	}

	@Test
	public void enemyHittingPlayerReversesAndPushesThePlayer() {
		Enemy e = enemy(100, 100, 3, -2);
		Player p = new Player(new Vertex(150, 100), null, new Vertex(1, 1), 60);
		// An enemy hitting the player negates its own speed from (3,-2) to (-3,2). The player's x
		// speed becomes -1.5, and its y speed of 1 is kept.
		e.rebound(p);
		assertEquals(-3, e.move.x, 0);
		assertEquals(2, e.move.y, 0);
		assertEquals(-1.5, p.move.x, 0);
		assertEquals(1, p.move.y, 0);
	}

	@Test
	public void playerHittingEnemyTakesHalfItsSpeed() {
		Enemy e = enemy(100, 100, 3, -2);
		Player p = new Player(new Vertex(150, 100), null, new Vertex(1, 1), 60);
		// A player hitting an enemy takes half the enemy's old speed, (1.5,-1), and the enemy's
		// speed is still negated.
		p.rebound(e);
		assertEquals(1.5, p.move.x, 0);
		assertEquals(-1, p.move.y, 0);
		assertEquals(-3, e.move.x, 0);
		assertEquals(2, e.move.y, 0);
	}
}
