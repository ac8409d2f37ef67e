package com.dorlavia.camscanner.models

import java.io.Serializable

// A group row of the database; page rows also carry their image and document name
class DBModel(
    var group_name: String?,
    var group_date: String?,
    var group_first_img: String?,
    var group_tag: String?
) : Serializable {
    /**
     * Both stay null unless assigned after construction; the constructor never sets them.
     */
    var group_doc_img: String? = null
    var group_doc_name: String? = null
}
