/*
 * Carries the id string of a selected bottom tab in a public field.
 */
package com.calmevel.zubajie.page.common.cbean;

public class BottomTabSelectEvent {


      public BottomTabSelectEvent(String id) {
            this.id = id;
      }


      public String id;
}
