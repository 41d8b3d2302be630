/*
 * Gson model for one "looking for" type: label texts for the what, where, ground, when, how,
 * comment and ball type sections, the option lists offered, the values chosen, and the type's icon
 * and colour. Every field defaults to -1, "" or an empty list. Those defaults survive when a key
 * is missing from the JSON, because Gson builds the object through the no-argument constructor. An
 * explicit JSON null replaces them with null, which is why each field is nullable.
 */
package com.norvirex.norvirex.lookingfor.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LookingForTypeData {
    @SerializedName("type_id")
    @Expose
    var typeId: Int? = -1

    @SerializedName("type")
    @Expose
    var type: String? = ""

    @SerializedName("i_am_label_text")
    @Expose
    var iAmLabelText: String? = ""

    @SerializedName("i_am_value_text")
    @Expose
    var iAmValueText: String? = ""

    @SerializedName("what_label_text")
    @Expose
    var whatLabelText: String? = ""

    /**
     * Options for the what section; the chosen one is kept as a single string in
     * whatSelectedSalue, not as a list.
     */
    @SerializedName("what_value_list")
    @Expose
    var whatValueList:List<String>? = ArrayList()

    @SerializedName("where_label_text")
    @Expose
    var whereLabelText: String? = ""

    @SerializedName("where_value_type")
    @Expose
    var whereValueType: String? = ""

    @SerializedName("ground_label_text")
    @Expose
    var groundLabelText: String? = ""

    @SerializedName("ground_value_type")
    @Expose
    var groundValueType: String? = ""

    @SerializedName("when_label_text")
    @Expose
    var whenLabelText: String? = ""

    @SerializedName("when_value_type")
    @Expose
    var whenValueType: String? = ""

    @SerializedName("how_label_text")
    @Expose
    var howLabelText: String? = ""

    @SerializedName("how_value_list")
    @Expose
    var howValueList:List<String>? = ArrayList()

    @SerializedName("what_selected_value")
    @Expose
    var whatSelectedSalue: String? = ""

    /**
     * Unlike the what, when and how selections, the where and ground selections are lists, so
     * several values can be stored.
     */
    @SerializedName("where_selected_value")
    @Expose
    var whereSelectedSalue:List<String>? = ArrayList()

    @SerializedName("when_selected_value")
    @Expose
    var whenSelectedSalue: String? = ""

    @SerializedName("how_selected_value")
    @Expose
    var howSelectedSalue: String? = ""

    @SerializedName("comment_label_text")
    @Expose
    var commentLabelText: String? = ""

    @SerializedName("comment_selected_value")
    @Expose
    var commentSelectedValue: String? = ""

    @SerializedName("ground_selected_value")
    @Expose
    var groundSelectedSalue: List<String>? = ArrayList()

    /**
     * Key is camelCase, unlike the snake_case keys around it; -1 remains when the key is absent.
     */
    @SerializedName("isActive")
    @Expose
    var isActive: Int? = -1

    @SerializedName("type_icon")
    @Expose
    var typeIcon: String? = ""

    @SerializedName("type_color")
    @Expose
    var typeColor: String? = ""

    @SerializedName("ball_type_label_text")
    @Expose
    var ballTypeLabelText: String? = ""

    @SerializedName("ball_type_value_list")
    @Expose
    var ballTypeValueList:List<String>? = ArrayList()

    /**
     * Elements are Int while ballTypeValueList holds strings, so the JSON must send numbers here
     * or Gson parsing fails.
     */
    @SerializedName("ball_type_selected_value")
    @Expose
    var ballTyepSelectedValue: List<Int>? = ArrayList()
}
