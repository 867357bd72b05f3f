package app.course5

import app.cysavia.CourseFormat
import app.mapper.Mapper

class CourseTypeMapper : Mapper<CourseFormat, TalvoVioType> {
    /**
     * Every CourseFormat maps to the same-named TalvoVioType; a new format fails to
     * compile here until mapped.
     */
    override fun map(model: CourseFormat): TalvoVioType {
        return when (model) {
            CourseFormat.Daily -> TalvoVioType.Daily

            CourseFormat.CaldeLix -> TalvoVioType.CaldeLix

            CourseFormat.ExtendedMeditation -> TalvoVioType.ExtendedMeditation
        }
    }

    /**
     * Mapping back is unsupported and always throws.
     */
    override fun reverseMap(viewModel: TalvoVioType): CourseFormat {
        throw UnsupportedOperationException("This operation is not supported")
    }
}
