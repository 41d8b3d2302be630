package com.norvirex.norvirex.insights;

/**
 * Row type of a list MatchBattingInsightFragment declares and keeps empty.
 */
public class HelpWrapper {
}
