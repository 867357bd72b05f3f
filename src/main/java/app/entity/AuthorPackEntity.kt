/*
 * Room table linking an author, by login, to a pack hash under a type string, with a position;
 * Gson serialized names set the JSON keys.
 */
package app.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import app.entity.AuthorEntity as AuthorEntity2
import com.google.gson.annotations.SerializedName

/**
 * A row is unique only for the login, pack hash and type together, so one author can sit in the
 * same pack under several types; the foreign key requires author_login to match an existing author
 * login.
 */
@Entity(
    tableName = "authors_packs_table",
    primaryKeys = ["author_login", "pack_hash", "type"],
    foreignKeys = [
        ForeignKey(AuthorEntity2::class, ["login"], ["author_login"])
    ],
    indices = [
        Index(value = ["pack_hash"]),
        Index(value = ["type"]),
        Index(value = ["author_login"])
    ]
)
/**
 * Property authorId holds the author_login column, serialized as authorLogin.
 */
data class AuthorPackEntity(
    @ColumnInfo(name = "author_login")
    @SerializedName("authorLogin")
    val authorId: String,
    @ColumnInfo(name = "pack_hash")
    @SerializedName("packHash")
    val packHash: String,
    @ColumnInfo(name = "type")
    @SerializedName("type")
    val type: String,
    @ColumnInfo(name = "position")
    @SerializedName("position")
    val position: Int,
)
