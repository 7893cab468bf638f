/*
 * Carries one video feed entry, with the show, circle, gift and red packet parts kept as raw
 * fastjson objects. It adds client-side flags recording whether the collect state and the AI
 * comments have been loaded yet, and it caches the loaded AI comment array.
 */
package net.duohuo.magappx.video.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;

public class VideoItem implements Serializable {

    public JSONObject show;

    public JSONObject circle;

    public JSONObject gift;

    public JSONObject red_packet;

    private boolean isLoadedCollectState = false;

    private boolean isCollected = false;

    private boolean isLoadedAiComment = false;

    /**
     * Starts as an empty array, so a read before any load gives no entries rather than null,
     * unless a caller sets null.
     */
    private JSONArray aiCommentData = new JSONArray();

    public boolean isCollected() {
        return isCollected;
    }

    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public boolean isLoadedCollectState() {
        return isLoadedCollectState;
    }

    public void setLoadedCollectState(boolean loadedCollectState) {
        isLoadedCollectState = loadedCollectState;
    }

    public boolean isLoadedAiComment() {
        return isLoadedAiComment;
    }

    public void setLoadedAiComment(boolean loadedAiComment) {
        isLoadedAiComment = loadedAiComment;
    }

    public JSONArray getAiCommentData() {
        return aiCommentData;
    }

    public void setAiCommentData(JSONArray aiCommentData) {
        this.aiCommentData = aiCommentData;
    }
}
