/*
 * Holds a mutable list of ListItem entries that starts as an empty ArrayList.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.ArrayList;
import java.util.List;

public class ListItemHolder {
  public List<ListItem> items = new ArrayList<>();
}
