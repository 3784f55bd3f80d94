/*
 * Request body extending BaseReq for submitting feedback: a contact, a feedback type, image
 * references and a problem description, all plain strings that stay null until set.
 */
package com.mg.chat.data.req;

import com.mg.base.http.http.req.BaseReq;

public class FeedbackReq extends BaseReq {

    private String contact;
    private String feedbackType;
    /**
     * imgs is a single String rather than a list, so the caller has to encode any set of images
     * into one value.
     */
    private String imgs;
    private String problemDesc;

    public String getContact() {
        return contact;
    }

    public String getFeedbackType() {
        return feedbackType;
    }

    public String getImgs() {
        return imgs;
    }

    public String getProblemDesc() {
        return problemDesc;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public void setProblemDesc(String problemDesc) {
        this.problemDesc = problemDesc;
    }
}
