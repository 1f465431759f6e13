/*
 * Treats a moving image as a circle. move adds the velocity to the top-left position, and touches
 * compares the distance between top-left corners with the sum of the half-widths. rebound swaps or
 * reverses velocities depending on whether the two objects are Player or Enemy.
 * touchesFieldElement checks whether the image centre lies in a 70-pixel tile square.
 */
import java.awt.image.ImageObserver;

public class ImgObjBall extends ImageObj {
	Vertex move;
	
	ImgObjBall(String imagesource,Vertex position,ImageObserver observer,Vertex move,double speed){
		super(imagesource,position,observer);
		this.move = move;
	}
	
	void move()
	{
		position.x+=move.x;
		position.y+=move.y;
		
	}
	
	public boolean touches (ImgObjBall shape)
	{
		// For two 60-px images, they touch when their corners are at most 60 apart.
		double radius1 = img.getWidth(this)/2;
		double radius2= shape.img.getWidth(this)/2;
		if (distance(shape)<=(radius1+radius2)) return true;
		return false;
	}
	
	double distance(ImgObjBall shape)
	{
		double x1=this.position.x;
		double y1=this.position.y;
		double x2=shape.position.x;
		double y2=shape.position.y;
		return Math.sqrt(Math.pow(x1-x2, 2)+Math.pow(y1-y2, 2));	
	}
	
	/**
	 * The bounds are inclusive; for a tile at (310,310), a centre with x from 310 to 380 counts.
	 */
	public boolean touchesFieldElement(Vertex fieldposition){
		Vertex playerPosition = getAbsolutePosition();
		if (playerPosition.x<fieldposition.x) return false;
		if (playerPosition.x>fieldposition.x+70) return false;
		if (playerPosition.y<fieldposition.y) return false;
		if (playerPosition.y>fieldposition.y+70) return false;
		
		return true;
	}
	
	/**
	 * Two enemies swap velocities and each steps once so they separate. When a player hits an
	 * enemy, the player takes half the enemy's velocity and the enemy reverses. Afterwards, 2 px
	 * are subtracted from one object's x and y to move the pair apart.
	 */
	void rebound(ImgObjBall shape){
		
		double moveXBackup=this.move.x;
		double moveYBackup=this.move.y;
		if (this instanceof Enemy && shape instanceof Enemy){
			this.move.x=shape.move.x;
			this.move.y=shape.move.y;
			shape.move.x=moveXBackup;
			shape.move.y=moveYBackup;
			this.move();
			shape.move();
		}
		if (this instanceof Enemy && shape instanceof Player){
			this.move.x*=-1;
			this.move.y*=-1;
			shape.move.x=this.move.x/2;
			shape.move.y=this.move.y/2;
		}
		
		if (this instanceof Player && shape instanceof Enemy){
			this.move.x=shape.move.x/2;
			this.move.y=shape.move.y/2;
			shape.move.x*=-1;
			shape.move.y*=-1;
		}
		
		if (this.position.x < shape.position.x) this.position.x-=2;
		else shape.position.x-=2;
		if (this.position.y < shape.position.y) this.position.y-=2;
		else shape.position.y-=2;
	}
	
	/**
	 * Adds half the image size to the top-left corner to get the centre.
	 */
	Vertex getAbsolutePosition(){
		return new Vertex(position.x+img.getWidth(this)/2,position.y+img.getHeight(this)/2);
	}
	
	
	// Bewegung des Objekts stoppen
	public void stop(){
		move.x=0;
		move.y=0;
	}
	
}
