/*
 * A Serializable holder with one public AIBean field, aIBeanFailed, and no other state.
 */
package tv.alneto.alneto.bean.event;

import java.io.Serializable;

import tv.alneto.alneto.bean.AIBean;

/**
 * AI 点击重试
 */
public class EventAIRetryClick implements Serializable {
    public AIBean aIBeanFailed;
}
