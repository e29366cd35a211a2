/*
 * Plain data holder for one puzzle entry, filled field by field or through the full constructor.
 */
package ou.gamevn.footballpuzzle;

public class CauHoi {
	public int _id;
	public String dapan;
	public int soltb;
	public String hinhanh;
	public String kitu;

	public CauHoi() {

	}

	public CauHoi(int _id, String dapan, int soltb, String hinhanh, String kitu) {
		this._id = _id;
		this.dapan = dapan;
		this.soltb = soltb;
		this.hinhanh = hinhanh;
		this.kitu = kitu;
	}

}
