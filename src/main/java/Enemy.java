/*
 * A ball object drawn with the enemy image, taking its motion and collisions from ImgObjBall.
 */
import java.awt.image.ImageObserver;

public class Enemy extends ImgObjBall {
	static final String imgsource = "enemy.png";
	
	public Enemy(Vertex position, ImageObserver observer, Vertex move, double speed) {
		super(imgsource, position, observer, move, speed);
	}
}
