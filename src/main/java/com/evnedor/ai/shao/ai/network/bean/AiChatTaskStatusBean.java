/*
 * A BasicResult response whose data is a TaskStatus snapshot of a generation task. The snapshot
 * holds its queue number, progress, numeric status and status text, generated text, error, prompt
 * and client ids, and two lists of TaskResult file entries. The nested types declare only getters
 * and implement Serializable, so they can be written with Java serialization.
 */
package com.evnedor.ai.shao.ai.network.bean;
import cn.com.obrafen.iweekly.ai.network.bean.BasicResult;

import java.io.Serializable;
import java.util.List;

public class AiChatTaskStatusBean extends BasicResult {


    /**
     * Only a getter is declared for data.
     */
    private TaskStatus data;

    public TaskStatus getData() {
        return data;
    }

    public static class TaskStatus implements Serializable{
        String clientId;
        String error;
        String genText;
        String progress;
        String promptId;
        int queue_num;
        /**
         * Result and source entries share the TaskResult type, and each entry gives a file URL, a
         * file name and a type string.
         */
        List<TaskResult> result;
        List<TaskResult> sources;
        int status;
        String status_text;

        public String getClientId() {
            return clientId;
        }

        public String getError() {
            return error;
        }

        public String getGenText() {
            return genText;
        }

        public String getProgress() {
            return progress;
        }

        public String getPromptId() {
            return promptId;
        }

        public int getQueue_num() {
            return queue_num;
        }

        public List<TaskResult> getResult() {
            return result;
        }

        public List<TaskResult> getSources() {
            return sources;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_text() {
            return status_text;
        }

    }


    /**
     * A static nested class, so entries can be created without an enclosing AiChatTaskStatusBean.
     */
    public static class TaskResult implements Serializable{
        String file_url;
        String filename;
        String type;

        public String getFile_url() {
            return file_url;
        }

        public String getFilename() {
            return filename;
        }

        public String getType() {
            return type;
        }

    }
}
