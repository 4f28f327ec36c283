/*
 * Holds a name, a file name and a count, all as strings; the no-argument constructor leaves all
 * three null.
 */
package prinefen.wtaynawdaran.model;

public class Polenkrawakan {

    String Nawi, _Nawi_File, _count;
    public Polenkrawakan(){

    }

    public Polenkrawakan(String Nawi, String _Nawi_File, String _count){
        this.Nawi = Nawi;
        this._Nawi_File = _Nawi_File;
        this._count = _count;
    }


    public String getNawi(){
        return this.Nawi;
    }

    public void setNawi(String Nawi){
        this.Nawi = Nawi;
    }

    public String getNawi_File(){
        return this._Nawi_File;
    }

    public void setNawi_File(String Nawi_File){
        this._Nawi_File = Nawi_File;
    }

    public String getCount(){
        return this._count;
    }

    /**
     * Returns the value just assigned, so the call can be used inline as an expression.
     */
    public String setCount(String count){
        return this._count = count;
    }
}
