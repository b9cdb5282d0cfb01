/*
 * Holds a data object wrapping a list of error feedback entries, each an id and name string pair.
 */
package com.tz.tiziread.Bean;

import java.util.List;

public class ErrorFeedBackList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the source omits it, so iterate only after checking both data and this list.
         */
        private List<ErrorFeedbacksBean> errorFeedbacks;

        public List<ErrorFeedbacksBean> getErrorFeedbacks() {
            return errorFeedbacks;
        }

        public static class ErrorFeedbacksBean {

            private String errorFeedbackId;
            private String errorFeedbackName;

            public String getErrorFeedbackId() {
                return errorFeedbackId;
            }

            public String getErrorFeedbackName() {
                return errorFeedbackName;
            }
        }
    }
}
