package tv.alneto.alneto.bean.event;

/**
 *  支付出错
 */
public class EventOnPurchaseFailOrError {
}
