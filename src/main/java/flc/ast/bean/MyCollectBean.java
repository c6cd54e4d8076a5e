/*
 * Immutable record of one collected item: a name, an id, an image and a time, all fixed at
 * construction.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyCollectBean {
    public final String collId;
    public final String collImage;
    public final String collTime;
    @Keep
    private String collName;
    
    public MyCollectBean(String collName, String collId, String collImage, String collTime) {
        this.collName = collName;
        this.collId = collId;
        this.collImage = collImage;
        this.collTime = collTime;
    }
    
    public final String getCollName() {
        return collName;
    }
}
