/*
 * Holds one record entry: four fixed strings, a kind number and a mutable checked flag.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyRecordsBean {

    /**
     * The only mutable field; it starts false, and callers flip it to track selection.
     */
    public boolean checked;
    public final String recordName;
    public final String recordImage;
    public final String recordTime;
    public final String recordPath;

    @Keep
    private int reKind;

    public MyRecordsBean(int reKind, String recordName, String recordImage, String recordTime, String recordPath) {
        this.reKind = reKind;
        this.recordName = recordName;
        this.recordImage = recordImage;
        this.recordTime = recordTime;
        this.recordPath = recordPath;
        this.checked = false;
    }

    public final int getReKind() {
        return reKind;
    }
}
