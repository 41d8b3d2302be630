/*
 * Callbacks for taps on a ball or a batsman, with positions and innings; both default to doing
 * nothing.
 */
package com.norvirex.norvirex

import com.norvirex.norvirex.model.OverBall
import com.norvirex.norvirex.model.PlayerDetail

interface OnMatchOverClickListner {
    fun onBallClick(ball: OverBall, position: Int, parentPosition: Int, inning: Int) {}
    fun onBatsmanClick(player: PlayerDetail, position: Int, parentPosition: Int, inning: Int) {}
}
