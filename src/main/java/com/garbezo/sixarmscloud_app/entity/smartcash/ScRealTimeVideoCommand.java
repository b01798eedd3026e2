/*
 * Request body that carries a single task id under the JSON key TaskId; it is Serializable, so an
 * instance can be put into an Intent or a Bundle.
 */
package com.garbezo.sixarmscloud_app.entity.smartcash;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ScRealTimeVideoCommand implements Serializable{

    @SerializedName("TaskId")
    public String TaskId;

    public ScRealTimeVideoCommand(String taskId) {
        TaskId = taskId;
    }

}
