/*
 * Copies five integers from the current row of a cursor into runs, extra-type runs, wickets, balls
 * and extra runs. Four of them come from BallByBallStatisticsTable columns, and there is no logic
 * beyond the getters and setters.
 */
package com.norvirex.norvirex.model;

import android.database.Cursor;

import app.database.BallByBallStatisticsTable;

public class EndOverSummary {
	int runs;
	int extraTypeRuns;
	int wickets;
	int balls;
	int extraRun;

	public EndOverSummary(Cursor cursor) {
		this.setRuns(cursor.getInt(cursor
				.getColumnIndex(BallByBallStatisticsTable.runColumn)));
		this.setExtraTypeRuns(cursor.getInt(cursor
				.getColumnIndex(BallByBallStatisticsTable.extraTypeRunColumn)));
		// wickets is taken from the isOut column as a plain integer, so it holds whatever number
		// the query returns in that column.
		this.setWickets(cursor.getInt(cursor
				.getColumnIndex(BallByBallStatisticsTable.isOutColumn)));
		// balls is read by the literal column name balls rather than a table constant, so the
		// query behind the cursor must supply a column with exactly that name.
		this.setBalls(cursor.getInt(cursor.getColumnIndex("balls")));
		this.setExtraRun(cursor.getInt(cursor
				.getColumnIndex(BallByBallStatisticsTable.extraRunColumn)));
	}

	public int getBalls() {
		return balls;
	}

	public int getExtraRun() {
		return extraRun;
	}

	public int getExtraTypeRuns() {
		return extraTypeRuns;
	}

	public int getRuns() {
		return runs;
	}

	public int getWickets() {
		return wickets;
	}

	public void setBalls(int balls) {
		this.balls = balls;
	}

	public void setExtraRun(int extraRun) {
		this.extraRun = extraRun;
	}

	public void setExtraTypeRuns(int extraTypeRuns) {
		this.extraTypeRuns = extraTypeRuns;
	}

	public void setRuns(int runs) {
		this.runs = runs;
	}

	public void setWickets(int wickets) {
		this.wickets = wickets;
	}

}
