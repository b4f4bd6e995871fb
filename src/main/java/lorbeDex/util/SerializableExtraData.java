/*
 * A serializable bag of arbitrary values keyed by string; serialization succeeds only when every
 * stored value is itself serializable.
 */
package lorbeDex.util;

import java.io.Serializable;
import java.util.HashMap;

public class SerializableExtraData implements Serializable {
    static final long serialVersionUID = 1;

    private HashMap<String,Object> extraData;

    public<T> T getExtraData(String dataID){
        try {
            // The cast is unchecked, so a wrong type fails at the caller, not in this catch.
            return (T) extraData.get(dataID);
        }
        catch (Exception ignored){
            return null;
        }
    }

    public void setExtraData(String dataID, Object value){
        extraData.put(dataID,value);
    }

    public SerializableExtraData(){
        extraData = new HashMap<>();
    }

}
