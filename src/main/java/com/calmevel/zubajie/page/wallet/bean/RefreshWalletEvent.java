/*
 * Has no fields or methods, so only its type carries meaning to code that receives an instance.
 */
package com.calmevel.zubajie.page.wallet.bean;

public class RefreshWalletEvent {
}
