package app.graphql

import app.core.z_2
import app.graphql.adapter.ExperimentsAdapter
import hh.c_2
import hh.i_2
import hh.t_2
import hh.x_2
import lh.e_2

/**
 * The query takes no variables, so d() writes nothing.
 */
class ExperimentsQuery : x_2<ExperimentsQuery.Data> {
  override fun a(): z_2<Data> = c_2.c(ExperimentsAdapter, false)

  override fun b(): String =
      "696d8d61a99639289ded969943537f28dd65815e3f4ae356187aad213c196156"

  override fun c(): String =
      "query experiments { experiments { id name variant_assigned variants { id name weight } winning_variant { id } } }"

  override fun name(): String = "experiments"

  override fun d(writer: e_2,
      customScalarAdapters: i_2) {
  }

  /**
   * Every instance equals every other instance of exactly this class. A subclass instance is not
   * equal, because javaClass must match.
   */
  override fun equals(other: Any?): Boolean = other?.javaClass == this.javaClass

  /**
   * The hash comes from the class, which keeps it consistent with the class-based equals.
   */
  override fun hashCode(): Int = ExperimentsQuery::class.hashCode()

  class Data(
    val experiments: List<Experiment>
  ) : t_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is Data) {
        return false
      }
      if (experiments != other.experiments) {
        return false
      }
      return true
    }

    override fun hashCode(): Int{
      var result = experiments.hashCode()
      return result
    }

    override fun toString(): String = "Data(experiments=$experiments)"
  }
}
