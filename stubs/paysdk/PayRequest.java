// Plain stand-in for the outside payment SDK's request (imported as paysdk.PayRequest), which is not
// rebuilt here: the channel type (e.g. "05", WeChat mini program) and its payload (the prepay id).
package paysdk;

public class PayRequest {
    public String type;
    public String payload;
}
