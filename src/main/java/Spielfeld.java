/*
 * Builds a diamond of 25 tiles, 70 px apart, with 1, 3, 5, 7, 5, 3 and 1 tiles per row around
 * (310,310). Arena removes tiles from this list during play.
 */
import java.util.LinkedList;
import java.util.List;

public class Spielfeld
{
	List<ImageObj> spielfeld = new LinkedList<ImageObj>();
	String fieldelement = "kachel.png";
	int[][] positionen = {
			 {310,100},
			 {240,170},{310,170},{380,170},
			 {170,240},{240,240},{310,240},{380,240},{450,240},
			 {100,310},{170,310},{240,310},{310,310},{380,310},{450,310},{520,310},
			 {170,380},{240,380},{310,380},{380,380},{450,380},
			 {240,450},{310,450},{380,450},
			 {310,520}
	};
	
	public Spielfeld(Arena arena){
		for(int i = 0; i < positionen.length; i++){
			spielfeld.add(new ImageObj(fieldelement,new Vertex(positionen[i][0],positionen[i][1]),arena));
		}	
	}
}
