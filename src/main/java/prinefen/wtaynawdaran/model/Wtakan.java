/*
 * Serializable value object for a row with an id, a name, a content text, a file name and a string
 * count. It can travel through Java serialization, for example via Bundle.putSerializable.
 */
package prinefen.wtaynawdaran.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class's members, and changing
 * them makes earlier serialized forms unreadable.
 */
public class Wtakan implements Serializable {

    int _id;
    String Naw, Nawarok_Wta, Polenkraw,  Nawi_File, Dllxwaz, _count;
	

    public Wtakan() {

    }

    /**
     * Leaves _count null.
     */
    public Wtakan(int id, String Naw, String Nawarok_Wta, String Polenkraw, String Nawi_File, String Dllxwaz) {
        this._id = id;
        this.Naw = Naw;
        this.Nawarok_Wta = Nawarok_Wta;
        this.Polenkraw = Polenkraw;
        this.Nawi_File = Nawi_File;
        this.Dllxwaz = Dllxwaz;
    }

    /**
     * Fills only the name, file name and count: _id stays 0 and Nawarok_Wta, Polenkraw and Dllxwaz
     * stay null.
     */
    public Wtakan(String Naw, String Nawi_File, String _count) {
        this.Naw = Naw;
        this.Nawi_File = Nawi_File;
        this._count = _count;
    }

    public int getID() {
        return this._id;
    }
    public void setID(int id) {
        this._id = id;
    }

    public String getNaw() {
        return this.Naw;
    }
    public void setNaw(String Naw) {
        this.Naw = Naw;
    }

    public String getNawarok_Wta() {
        return this.Nawarok_Wta;
    }
    public void setNawarok_Wta(String Nawarok_Wta) {
        this.Nawarok_Wta = Nawarok_Wta;
    }

    public String getPolenkraw() {
        return this.Polenkraw;
    }
    public void setPolenkraw(String Polenkraw) {
        this.Polenkraw = Polenkraw;
    }

    public String getNawi_File() {
        return this.Nawi_File;
    }
    public void setNawi_File(String Nawi_File) {
        this.Nawi_File = Nawi_File;
    }
	
	 /**
	  * Dllxwaz is a String here, whereas Babatakan stores the same-named value as a Long.
	  */
	 public String getDllxwaz() {
        return this.Dllxwaz;
    }
	 public void setDllxwaz(String Dllxwaz) {
        this.Dllxwaz = Dllxwaz;
    }
	public String getCount() {
        return this._count;
    }

    public String setCount(String count) {
        return this._count = count;
    }
}
