/*
 * Holds an icon id, an EditToolType and a name for one tool.
 */
package com.dorlavia.camscanner.models

class EditToolModel(val tool_icon: Int, val editToolType: EditToolType, val icon_name: String)
