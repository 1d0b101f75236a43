/*
 * Models a task status result whose data holds one TaskStatus: client and prompt ids, queue
 * position, a numeric status with text, error and generated text, a progress string, and two lists
 * of TaskResult file entries. Both nested types implement Serializable and offer only getters;
 * nothing here assigns their fields.
 */
package cn.com.obrafen.iweekly.ai.network.bean;

import java.io.Serializable;
import java.util.List;

public class AiChatTaskStatusBean extends BasicResult {

    private TaskStatus data;

    public TaskStatus getData() {
        return data;
    }

    /**
     * Both lists are null when a response omits them, since no default is assigned.
     */
    public static class TaskStatus implements Serializable {
        List<TaskResult> result;
        String clientId;
        String error;
        String genText;
        /**
         * Held as a String, unlike the int progress kept by the stream result.
         */
        String progress;
        String promptId;
        int queue_num;
        int status;
        String status_text;
        List<TaskResult> sources;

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
     * Describes one file by type, name and URL; both result and sources hold this type.
     */
    public static class TaskResult implements Serializable {

        String type;
        String filename;
        String file_url;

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
