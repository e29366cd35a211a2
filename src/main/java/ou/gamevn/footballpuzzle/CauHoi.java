package ou.gamevn.footballpuzzle;

public class CauHoi {
	public int _id;
	public String dapan;
	public int soltb;
	public String hinhanh;
	public String kitu;

	public CauHoi() {

	}

	/**
	 * The sltb argument is stored in the field soltb.
	 */
	public CauHoi(int _id, String dapan, int sltb, String hinhanh, String kitu) {
		this._id = _id;
		this.dapan = dapan;
		this.soltb = sltb;
		this.hinhanh = hinhanh;
		this.kitu = kitu;
	}

}
