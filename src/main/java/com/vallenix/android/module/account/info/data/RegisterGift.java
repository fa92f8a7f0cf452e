/*
 * Carries a gift's type code and a list of lectures, exposed through getters only; TYPE_LECTURE is
 * the lecture type code.
 */
package com.vallenix.android.module.account.info.data;

import com.vallenix.android.business.ke.data.Lecture;
import com.vallenix.android.common.data.BaseData;

import java.util.List;

public class RegisterGift extends BaseData {
  public static final int TYPE_LECTURE = 1;

  private int type;
  private List<Lecture> content;

  public int getType() {
    return type;
  }

  public List<Lecture> getContent() {
    return content;
  }
}
