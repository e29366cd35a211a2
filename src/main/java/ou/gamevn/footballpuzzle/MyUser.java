/*
 * Plain player record; myAdapter shows FirstName and Cauhoi and uses Id as a Facebook profile id.
 */
package ou.gamevn.footballpuzzle;

public class MyUser {
	public String Id;
	public String FirstName;
	public int Score;
	public int Cauhoi;
	public MyUser()
	{
		
	}
	public MyUser(String id,String firstname, int score, int cauhoi)
	{
		this.Id = id;
		this.FirstName = firstname;
		this.Score = score;
		this.Cauhoi = cauhoi;
	}
}
