package app.onboarding4

import app.cache.proto.LongBoardingPreferencesCacheEntity
import app.cache.proto.PracticeFrequencyType
import app.cache.proto.PurposeType
import app.cache.proto.TimeOfDayType
import app.mapper.EntityMapper2 as EntityMapper
import app.proto.PlanProto
import app.proto.PracticeFrequencyProto
import app.proto.ReminderGoalProto
import app.proto.TimeOfDayProto

class PlanMapper : EntityMapper {

	override fun toEntity(model: Any?): LongBoardingPreferencesCacheEntity {
		model as PlanProto

		return LongBoardingPreferencesCacheEntity(
			selectedPurposes = model.purposes.map {
				when (it) {
					ReminderGoalProto.ExploringMindfulness -> PurposeType.ExploringMindfulness
					ReminderGoalProto.FeelContentment -> PurposeType.FeelContentment
					ReminderGoalProto.ImproveSleep -> PurposeType.ImproveSleep
					ReminderGoalProto.ManagingAnxiety -> PurposeType.ManagingAnxiety
					ReminderGoalProto.ReduceStress -> PurposeType.ReduceStress
					ReminderGoalProto.SomethingElse -> PurposeType.SomethingElse
				}
			},
			selectedTime = when (model.timeOfDay) {
				TimeOfDayProto.Afternoon -> TimeOfDayType.Afternoon
				TimeOfDayProto.EarlyMorning -> TimeOfDayType.EarlyMorning
				TimeOfDayProto.Evening -> TimeOfDayType.Evening
				TimeOfDayProto.MidMorning -> TimeOfDayType.MidMorning
				TimeOfDayProto.Noon -> TimeOfDayType.Noon
			},
			selectedFrequency = when (model.frequency) {
				PracticeFrequencyProto.EveryDay -> PracticeFrequencyType.EveryDay
				PracticeFrequencyProto.FewTimesAWeek -> PracticeFrequencyType.FewTimesAWeek
				PracticeFrequencyProto.OnceAWeek -> PracticeFrequencyType.OnceAWeek
				PracticeFrequencyProto.WeekdaysOnly -> PracticeFrequencyType.WeekdaysOnly
			},
			courseHash = model.courseHash
		)
	}

	override fun toDomain(entity: Any?): PlanProto {
		entity as LongBoardingPreferencesCacheEntity

		return PlanProto(
			purposes = entity.selectedPurposes.map {
				when (it) {
					PurposeType.ExploringMindfulness -> ReminderGoalProto.ExploringMindfulness
					PurposeType.FeelContentment -> ReminderGoalProto.FeelContentment
					PurposeType.ImproveSleep -> ReminderGoalProto.ImproveSleep
					PurposeType.ManagingAnxiety -> ReminderGoalProto.ManagingAnxiety
					PurposeType.ReduceStress -> ReminderGoalProto.ReduceStress
					PurposeType.SomethingElse -> ReminderGoalProto.SomethingElse
					// An unspecified purpose reads back as SomethingElse, so saving the result
					// again stores SomethingElse, not Unspecified.
					PurposeType.PurposeTypeUnspecified -> ReminderGoalProto.SomethingElse
				}
			},
			timeOfDay = when (entity.selectedTime) {
				TimeOfDayType.Afternoon -> TimeOfDayProto.Afternoon
				TimeOfDayType.EarlyMorning -> TimeOfDayProto.EarlyMorning
				TimeOfDayType.Evening -> TimeOfDayProto.Evening
				TimeOfDayType.MidMorning -> TimeOfDayProto.MidMorning
				TimeOfDayType.Noon -> TimeOfDayProto.Noon
				// An unspecified time of day defaults to Evening.
				TimeOfDayType.TimeOfDayTypeUnspecified -> TimeOfDayProto.Evening
			},
			frequency = when (entity.selectedFrequency) {
				PracticeFrequencyType.EveryDay -> PracticeFrequencyProto.EveryDay
				PracticeFrequencyType.FewTimesAWeek -> PracticeFrequencyProto.FewTimesAWeek
				PracticeFrequencyType.OnceAWeek -> PracticeFrequencyProto.OnceAWeek
				PracticeFrequencyType.WeekdaysOnly -> PracticeFrequencyProto.WeekdaysOnly
				// An unspecified frequency defaults to OnceAWeek; as with the other defaults, a
				// read followed by a write replaces Unspecified in the cache.
				PracticeFrequencyType.PracticeFrequencyTypeUnspecified -> PracticeFrequencyProto.OnceAWeek
			},
			courseHash = entity.courseHash
		)
	}
}
