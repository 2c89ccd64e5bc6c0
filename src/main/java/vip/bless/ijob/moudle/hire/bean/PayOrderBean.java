package vip.bless.ijob.moudle.hire.bean;

/**
 * Payload of /payment/UseVipCount. Callers only need the request to succeed, so no field of it is
 * read.
 */
public class PayOrderBean {
}
