/*
 * Holds a ranking board as two lists, place records and player records, which the class comment
 * pairs by index. The accessors store and return the list references as given, with no copying,
 * size check or null check.
 */
package com.vo;

import java.util.List;

/**
 * The ranking board: places and players, parallel by position.
 */
public class CatchSheepQualifyingClientData {
	private List<CatchSheepQualifyingInfo> catchSheepQualifyingInfos;
	private List<PlayerInfo> playerAgents;

	public List<CatchSheepQualifyingInfo> getCatchSheepQualifyingInfos() {
		return catchSheepQualifyingInfos;
	}

	public void setCatchSheepQualifyingInfos(List<CatchSheepQualifyingInfo> catchSheepQualifyingInfos) {
		this.catchSheepQualifyingInfos = catchSheepQualifyingInfos;
	}

	public List<PlayerInfo> getPlayerAgents() {
		return playerAgents;
	}

	public void setPlayerAgents(List<PlayerInfo> playerAgents) {
		this.playerAgents = playerAgents;
	}
}
