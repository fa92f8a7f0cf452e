/*
 * Decodes an audio file to raw PCM with MediaExtractor and MediaCodec and returns the result as an
 * in-memory WAV file. decodeToWav picks the first audio track, feeds its samples to a decoder and
 * collects each output chunk. It then reads channel count, sample rate and sample width from the
 * last known format. concatenate joins the chunks, and wrapWithWavHeader puts the 44-byte header
 * from buildWavHeader in front. The codec and extractor are released in a finally block, so they
 * are freed even when decoding throws.
 */
package com.vallenix.android.speech.tencent;

import android.media.AudioFormat;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.os.Build;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 将音频文件解码为PCM数据，并加上WAV格式头。
 */
public class AudioDecoder {

    /**
     * setDataSource throws IOException when the path cannot be read. NoAudioTrackException is
     * thrown when no track has a MIME type starting with "audio/".
     */
    public static byte[] decodeToWav(String path) throws IOException, NoAudioTrackException {
        // Decoded chunks are kept in order and are joined only after decoding ends.
        List<byte[]> pcmData 		  = new ArrayList<>();

        MediaExtractor mediaExtractor = new MediaExtractor();
        mediaExtractor.setDataSource(path);
        MediaFormat mediaFormat 	  = null;
        // 找到音频轨道
        for (int i = 0; i < mediaExtractor.getTrackCount(); ++i) {
            mediaFormat = mediaExtractor.getTrackFormat(i);
            String mime = mediaFormat.getString(MediaFormat.KEY_MIME);
            if (!mime.startsWith("audio/")) {
                // The format is reset here, so a non-audio format is never taken as a match when
                // the loop runs out.
                mediaFormat = null;
                continue;
            }

            mediaExtractor.selectTrack(i);
            break;
        }

        // The extractor is released before throwing, because the try/finally below does not cover
        // this step.
        if (mediaFormat == null) {
            mediaExtractor.release();
            throw new NoAudioTrackException(path);
        }

        // 解码
        MediaCodec mediaCodec 		  = null;
        try {
        // The decoder is chosen by the track's MIME type and configured with the track format. No
        // output surface is given, so decoded data comes back in byte buffers.
        mediaCodec = MediaCodec.createDecoderByType(mediaFormat.getString(MediaFormat.KEY_MIME));
        mediaCodec.configure(mediaFormat, null, null, 0);
        mediaCodec.start();

        boolean extractDone = false;
        boolean decodeDone = false;
        // These arrays come from the buffer-array API. The output array must be fetched again on
        // INFO_OUTPUT_BUFFERS_CHANGED.
        ByteBuffer[] codecInputBuffers   = mediaCodec.getInputBuffers();
        ByteBuffer[] codecOutputBuffers  = mediaCodec.getOutputBuffers();
        MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
        // Each pass offers at most one input sample and takes at most one output buffer. Each step
        // waits up to 5000 microseconds (5 ms), so feeding and draining take turns until the
        // decoder reports end of stream.
        while (!decodeDone) {
            if (!extractDone) {     // 读取音频数据送入解码器
                int bufferIndex = mediaCodec.dequeueInputBuffer(5000L);
                if (bufferIndex >= 0) {
                    ByteBuffer buffer    = codecInputBuffers[bufferIndex];
                    int 	   readCount = mediaExtractor.readSampleData(buffer, 0);
                    // A negative count means no samples remain. An empty buffer flagged
                    // end-of-stream tells the decoder to flush, and no more input is read after
                    // that.
                    if (readCount < 0) {    // 已到达文件末尾
                        mediaCodec.queueInputBuffer(bufferIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                        extractDone = true;
                    } else {
                        // The sample time is passed as the presentation time, then the extractor
                        // moves on to the next sample.
                        mediaCodec.queueInputBuffer(bufferIndex, 0, readCount, mediaExtractor.getSampleTime(), 0);
                        mediaExtractor.advance();
                    }
                }
            }

            // 取出解码后的PCM数据
            int bufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 5000L);
            if (bufferIndex >= 0) {
                // Codec-config buffers carry setup data, not audio, so they are given back without
                // being copied.
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    mediaCodec.releaseOutputBuffer(bufferIndex, false);
                } else {
                    if (bufferInfo.size != 0) {
                        ByteBuffer outputBuffer = codecOutputBuffers[bufferIndex];
                        // Position and limit narrow the buffer to the valid range. For example,
                        // offset 0 and size 4096 copy exactly 4096 bytes.
                        outputBuffer.position(bufferInfo.offset);
                        outputBuffer.limit(bufferInfo.offset + bufferInfo.size);

                        byte[] chunk = new byte[bufferInfo.size];
                        outputBuffer.get(chunk);
                        pcmData.add(chunk);
                    }
                    // Every dequeued buffer is given back, including empty ones, so the codec does
                    // not run out of output buffers.
                    mediaCodec.releaseOutputBuffer(bufferIndex, false);
                    // The end-of-stream flag can come on a buffer that also holds data, so it is
                    // checked only after that data is saved.
                    if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        decodeDone = true;
                    }
                }
            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
                codecOutputBuffers = mediaCodec.getOutputBuffers();
            } else if (bufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // The decoder's output format replaces the track format, so the values read below
                // describe the decoded PCM and not the compressed source.
                mediaFormat = mediaCodec.getOutputFormat();
            }
        }
        // 释放资源
        mediaCodec.stop();
        } finally {
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            mediaExtractor.release();
        }

        // 读取PCM音频参数
        int channelCount = 1;
        int sampleRate = 8000;
        int encodeVolumn = 16;
        int bitRate;
        // Values come from the decoder's output format when it reported one, else from the
        // extractor's track format. Defaults of 1 channel, 8000 Hz and 16
        // bits remain when a key is absent.
        if (mediaFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
            channelCount = mediaFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        }
        if (mediaFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
            sampleRate = mediaFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && mediaFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)) {
            int pcmEncoding = mediaFormat.getInteger(MediaFormat.KEY_PCM_ENCODING);
            // 8-bit maps to 8, float maps to 32, and any other encoding, such as 16-bit, maps to
            // 16.
            encodeVolumn = pcmEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : (pcmEncoding == AudioFormat.ENCODING_PCM_FLOAT ? 32 : 16);
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && mediaFormat.containsKey("bit-width")) {
            // Before Android N the "bit-width" key is read instead, when it is present.
            encodeVolumn = mediaFormat.getInteger("bit-width");
        }
        // This is the byte rate for the header. For example, 2 channels at 44100 Hz and 16 bits
        // give 2*44100*16/8 = 176400 bytes per second.
        bitRate = channelCount * sampleRate * encodeVolumn / 8;

        return wrapWithWavHeader(concatenate(pcmData), channelCount, sampleRate, bitRate, encodeVolumn);
    }

    /**
     * 构建WAV音频格式头
     * @param pcmData PCM数据
     * @param channel 声道数
     * @param sampleRate 采样率
     * @param bitRate 比特率
     * @param encodeVolumn 采样位数
     * @return WAV音频格式头
     */
    public static byte[] buildWavHeader(byte[] pcmData, int channel, int sampleRate, int bitRate, int encodeVolumn) {
        // Fields are little-endian, as in the RIFF WAVE layout. The header holds the RIFF size, a
        // 16-byte "fmt " chunk with format tag 1, channel count, sample rate, byte rate, block
        // align and bits per sample, then the size of the "data" chunk.
        byte[] header = new byte[44];

        header[8]  = 'W'; header[9]  = 'A'; header[10] = 'V'; header[11] = 'E';
        header[12] = 'f'; header[13] = 'm'; header[14] = 't'; header[15] = ' ';
        header[16] = 0x10;      // Sub-chunk1Size
        header[17] = 0;
        header[18] = 0;
        header[19] = 0;
        header[20] = 1;         // PCM format
        header[21] = 0;

        header[0] = 'R'; header[1] = 'I'; header[2] = 'F'; header[3] = 'F';
        // Written as data length plus 36, e.g. 1000 PCM bytes give 1036.
        int totalLen = pcmData.length + 36;
        header[4] = (byte) (totalLen & 0xff);
        header[5] = (byte) ((totalLen >> 8) & 0xff);
        header[6] = (byte) ((totalLen >> 16) & 0xff);
        header[7] = (byte) ((totalLen >> 24) & 0xff);

        // Only the low byte of the channel count is written, and the high byte stays 0.
        header[22] = (byte) channel;
        header[23] = 0;
        header[24] = (byte) (sampleRate & 0xff);
        header[25] = (byte) ((sampleRate >> 8) & 0xff);
        header[26] = (byte) ((sampleRate >> 16) & 0xff);
        header[27] = (byte) ((sampleRate >> 24) & 0xff);
        header[28] = (byte) (bitRate & 0xff);
        header[29] = (byte) ((bitRate >> 8) & 0xff);
        header[30] = (byte) ((bitRate >> 16) & 0xff);
        header[31] = (byte) ((bitRate >> 24) & 0xff);

        // Block align is the number of bytes per sample frame, so 2 channels of 16 bits give 4.
        header[32] = (byte) (channel * encodeVolumn / 8);
        header[33] = 0;
        header[34] = (byte) (encodeVolumn);
        header[35] = 0;
        header[36] = 'd'; header[37] = 'a'; header[38] = 't'; header[39] = 'a';

        // The data chunk size is the PCM length, 36 less than the RIFF size above.
        header[40] = (byte) (pcmData.length & 0xff);
        header[41] = (byte) ((pcmData.length >> 8) & 0xff);
        header[42] = (byte) ((pcmData.length >> 16) & 0xff);
        header[43] = (byte) ((pcmData.length >> 24) & 0xff);

        return header;
    }

    /**
     * 拼接字节数组
     * @param bytes 字节数组列表
     * @return 拼接后的字节数组，列表为空时返回null
     */
    public static byte[] concatenate(List<byte[]> bytes) {
        // A null entry inside the list counts as zero length and is skipped when copying.
        if (bytes == null || bytes.size() == 0) {
            return null;
        }
        int len = 0;
        for (byte[] b : bytes) {
            len += (b == null) ? 0 : b.length;
        }

        byte[] concatenate = new byte[len];
        int offset = 0;
        for (byte[] b : bytes) {
            if (b == null) continue;

            for (byte part : b) {
                concatenate[offset++] = part;
            }
        }
        return concatenate;
    }

    /**
     * The header goes first, then the PCM bytes start at offset 44.
     */
    public static byte[] wrapWithWavHeader(byte[] pcmDat, int channel, int sampleRate, int bitRate, int encodeVolumn) {
        byte[] wavHeader = buildWavHeader(pcmDat, channel, sampleRate, bitRate, encodeVolumn);
        byte[] wav 		 = new byte[wavHeader.length + pcmDat.length];
        System.arraycopy(wavHeader, 0, wav, 0, wavHeader.length);
        System.arraycopy(pcmDat, 0, wav, wavHeader.length, pcmDat.length);
        return wav;
    }

    /**
     * The message holds the resource path, so the file that failed can be identified.
     */
    public static class NoAudioTrackException extends Exception {
        public NoAudioTrackException(String path) {
            super(String.format("File does not contain an audio track.\nResource path: %s", path));
        }
    }
}
