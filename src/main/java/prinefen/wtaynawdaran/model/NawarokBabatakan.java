/*
 * Carries the same seven fields and accessors as Babatakan, but as a separate type. No code here
 * converts between the two, so a change to one is not reflected in the other.
 */
package prinefen.wtaynawdaran.model;

public class NawarokBabatakan {

    private int _id;
    private String BABATAKAN_ZHMARAY_BASH;
    private String Babatakan_nawy_nawdar;
    private String Babatakan_nawarok_wta;
    private String Babatakan_nawy_polen;
	/**
	 * Boxed, so getdllxwaz returns null until setdllxwaz is called, and unboxing that null to a
	 * long throws NullPointerException.
	 */
	private Long dllxwaz;
	/**
	 * Package-private, unlike the other fields, so code in the same package can reach it without
	 * the accessors.
	 */
	String Nawi_File;
    public int get_id() {
        return _id;
    }

    public void set_id(int id) {
        this._id = id;
    }

    public String getBabatakan_nawarok_wta() {
        return Babatakan_nawarok_wta;
    }

    public void setBabatakan_nawarok_wta(String Babatakan_nawarok_wta) {
        this.Babatakan_nawarok_wta = Babatakan_nawarok_wta;
    }

    public String getBABATAKAN_ZHMARAY_BASH() {
        return BABATAKAN_ZHMARAY_BASH;
    }

    public void setBABATAKAN_ZHMARAY_BASH(String BABATAKAN_ZHMARAY_BASH) {
        this.BABATAKAN_ZHMARAY_BASH = BABATAKAN_ZHMARAY_BASH;
    }

    public String getBabatakan_nawy_nawdar() {
        return Babatakan_nawy_nawdar;
    }

    public void setBabatakan_nawy_nawdar(String Babatakan_nawy_nawdar) {
        this.Babatakan_nawy_nawdar = Babatakan_nawy_nawdar;
    }

    public String getBabatakan_nawy_polen() {
        return Babatakan_nawy_polen;
    }

    public void setBabatakan_nawy_polen(String Babatakan_nawy_polen) {
        this.Babatakan_nawy_polen = Babatakan_nawy_polen;
    }
	public String getNawi_File(){ return Nawi_File;}
	public void setNawi_File(String Nawi_File){
		this.Nawi_File = Nawi_File;
	}
	public Long getdllxwaz() {
        return dllxwaz;
    }

    public void setdllxwaz(Long dllxwaz) {
        this.dllxwaz = dllxwaz;
    }
}
