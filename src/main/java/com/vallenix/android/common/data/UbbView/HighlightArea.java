/*
 * Represents a highlighted span of text between two UbbPositions, together with an int colour
 * value that is copied into every piece derived from it. contain tests whether a position falls
 * strictly inside the span. getLength measures it by the difference in offsets. minus cuts out the
 * part covered by a UbbSelectorPair and returns whatever is left before and after it.
 */
package com.vallenix.android.common.data.UbbView;

import com.vallenix.android.common.data.BaseData;
import com.vallenix.android.common.ubb.UbbSelectorPair;

import java.util.ArrayList;
import java.util.List;

import unnamed.UbbPosition;

public class HighlightArea extends BaseData{
	/**
	 * Start of the span. contain, getLength and minus all measure against it, and downUbbPosition
	 * is expected to come after it.
	 */
	private UbbPosition upUbbPosition;
	private UbbPosition downUbbPosition;
	private int highlightColorIntValue;

	public HighlightArea() {
	}
	
	public HighlightArea(UbbPosition upUbbPosition, UbbPosition downUbbPosition, int highlightColorIntValue){
		this.upUbbPosition = upUbbPosition;
		this.downUbbPosition = downUbbPosition;
		this.highlightColorIntValue = highlightColorIntValue;
	}
	

	public UbbPosition getUpUbbPosition() {
		return upUbbPosition;
	}

	public void setUpUbbPosition(UbbPosition upUbbPosition) {
		this.upUbbPosition = upUbbPosition;
	}

	public UbbPosition getDownUbbPosition() {
		return downUbbPosition;
	}

	public void setDownUbbPosition(UbbPosition downUbbPosition) {
		this.downUbbPosition = downUbbPosition;
	}

	public int getHighlightColorIntValue() {
		return highlightColorIntValue;
	}

	public void setColor(int highlightColorIntValue) {
		this.highlightColorIntValue = highlightColorIntValue;
	}

	public boolean contain(UbbPosition position){
		// Equal positions count as outside, since each side needs a strict isAfter, so
		// a position on either endpoint is not contained.
		return position.isAfter(upUbbPosition) && downUbbPosition.isAfter(position);
	}

	/**
	 * This is a plain offset difference, so it is negative when the down position has the smaller
	 * offset.
	 */
	public int getLength() {
		return downUbbPosition.getOffset() - upUbbPosition.getOffset();
	}
	
	// 获得高亮区域与携带区域的补区域
	public List<HighlightArea> minus(UbbSelectorPair ubbSelectorPair){
		List<HighlightArea> list = new ArrayList<HighlightArea>();
		// The leading piece exists only when the selection starts after this area, and it stops at
		// the line boundary of the selection start. A selection inside the area yields two pieces.
		// A selection covering the whole area yields an empty list.
		if(ubbSelectorPair.getUpUbbPosition().isAfter(upUbbPosition)){
			list.add(new HighlightArea(upUbbPosition, ubbSelectorPair.getUpUbbPosition().getLineBoundary(), highlightColorIntValue));
		}
		if(downUbbPosition.isAfter(ubbSelectorPair.getDownUbbPosition())){
			list.add(new HighlightArea(ubbSelectorPair.getDownUbbPosition().getLineBoundary(), downUbbPosition, highlightColorIntValue));
		}
		return list;
	}
	
}
