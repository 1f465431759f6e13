/*
 * A ball object drawn with the player image, taking its motion and collisions from ImgObjBall.
 */
import java.awt.image.ImageObserver;

public class Player extends ImgObjBall {
	static final String imgsource = "player.png";
	
	public Player(Vertex position, ImageObserver observer, Vertex move, double speed) {
		super(imgsource, position, observer, move, speed);
	}
	
}
