/*
 * Decodes subtitle samples into timed results by running each input buffer's bytes through a
 * SubtitleParser. The SimpleDecoder base is given two input and two output buffer slots, and the
 * overrides here create those buffers and decode one buffer pair at a time. Each successful decode
 * fills the output buffer with the parse result and its start and end times. A parse failure is
 * returned as the decode result instead of being thrown.
 */
package media.cues;

import app.credentials.CredentialException;
import app.sync3.SubtitleDecoder;
import app.sync3.SubtitleDecoderException;
import app.sync3.SubtitleInputBuffer;
import app.sync3.SubtitleOutputBuffer;
import app.sync3.SubtitleParser;
import app.sync3.SubtitleResult;
import app.ui.compose9.Preconditions;
import decoder.InputBuffer;
import decoder.OutputBuffer;
import decoder.SimpleDecoder;

import java.nio.ByteBuffer;
import java.util.Objects;

public final class CueDecoder extends SimpleDecoder implements SubtitleDecoder {
  public final SubtitleParser parser;

  public CueDecoder(SubtitleParser parser) {
    super(new SubtitleInputBuffer[2], new SubtitleOutputBuffer[2]);
    // Requires that all input buffers are still available at this point, since the loop below
    // sizes each of them.
    Preconditions.checkState(this.availableInputBufferCount == this.availableInputBuffers.length);
    for (InputBuffer inputBuffer : this.availableInputBuffers) {
      // Gives each input buffer at least 1024 bytes of capacity up front.
      inputBuffer.ensureCapacity(1024);
    }
    this.parser = parser;
  }

  @Override // app.sync3.SubtitleDecoder
  public final void flush(long positionUs) {}

  @Override
  public final InputBuffer createInputBuffer() {
    return new SubtitleInputBuffer(1);
  }

  @Override
  public final OutputBuffer createOutputBuffer() {
    return new SubtitleOutputBuffer(this);
  }

  @Override
  public final CredentialException createUnexpectedException(Throwable error) {
    // Wraps any unexpected throwable from decoding in a SubtitleDecoderException with a fixed
    // message.
    return new SubtitleDecoderException("Unexpected decode error", error);
  }

  @Override
  public final CredentialException decode(InputBuffer inputBuffer, OutputBuffer outputBuffer, boolean reset) {
    SubtitleInputBuffer subtitleInputBuffer = (SubtitleInputBuffer) inputBuffer;
    SubtitleOutputBuffer subtitleOutputBuffer = (SubtitleOutputBuffer) outputBuffer;
    try {
      // Fails with NullPointerException if the input buffer holds no data.
      ByteBuffer byteBuffer = Objects.requireNonNull(subtitleInputBuffer.data);
      // Parses from index 0 of the backing array up to the buffer's limit. The buffer must
      // therefore be array-backed, its position is ignored, and the sample must start at the
      // array's first byte.
      byte[] bytes = byteBuffer.array();
      int limit = byteBuffer.limit();
      SubtitleParser subtitleParser = this.parser;
      // Clears parser state only when the caller passes reset as true, so no state from earlier
      // samples carries into this one.
      if (reset) {
        subtitleParser.reset();
      }
      SubtitleResult result = subtitleParser.parse(bytes, 0, limit);
      long timeUs = subtitleInputBuffer.timeUs;
      // subsampleOffsetUs serves as the end time. Long.MAX_VALUE means it is unset, so the end
      // falls back to the start: timeUs 5000 with MAX_VALUE gives endTimeUs 5000.
      long endTimeUs = subtitleInputBuffer.subsampleOffsetUs;
      if (endTimeUs == Long.MAX_VALUE) {
        endTimeUs = timeUs;
      }
      subtitleOutputBuffer.timeUs = timeUs;
      subtitleOutputBuffer.subtitle = result;
      subtitleOutputBuffer.endTimeUs = endTimeUs;
      // Marks the output as one to keep rather than skip.
      subtitleOutputBuffer.shouldBeSkipped = false;
      // A null return tells the caller the decode succeeded.
      return null;
    } catch (SubtitleDecoderException e) {
      return e;
    }
  }
}
